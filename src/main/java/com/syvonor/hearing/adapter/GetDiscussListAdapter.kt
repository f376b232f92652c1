/*
 * Shows discussion titles as a ranked list, each prefixed with its 1-based rank in a colour that
 * marks the top three.
 */
package com.syvonor.hearing.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetDiscussListResponse
import com.syvonor.hearing.util.text.withColor
import uni.UNIBC9BF5E.R

class GetDiscussListAdapter: BaseRecyclerAdapter<GetDiscussListResponse>() {
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        holder.getText(R.id.tx)?.let {tx->
            val number = "${position + 1}    "
            val title = item.title

            // Positions 0 to 2 colour the rank with color_FF5733 and later rows use
            // color_FFBDBDBD. For example, position 3 shows "4" in the second colour.
            tx.text =SpannableStringBuilder()
                .append(SpannableString(number).withColor(if (position<=2) R.color.color_FF5733 else R.color.color_FFBDBDBD))
                .append(SpannableString(title))
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_get_discuss_list
    }

}
