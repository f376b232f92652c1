/*
 * Shows each store evaluation tag as an orange outlined chip with its name and count, using the
 * item_store_tags layout.
 */
package com.syvonor.hearing.adapter

import com.google.android.flexbox.FlexboxLayoutManager
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetStoreEvaluateCountTagsResponse
import com.qmuiteam.qmui.layout.QMUILinearLayout

import uni.UNIBC9BF5E.R

class StoreCommentTagsAdapter : BaseRecyclerAdapter<GetStoreEvaluateCountTagsResponse>() {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_store_tags
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        val txTv = holder.getText(R.id.tx)

        val qllRoot = holder.getView(R.id.qll_root) as QMUILinearLayout
        // The style is reset on every bind, so every chip looks the same regardless of its data.
        qllRoot.setBorderColor(qllRoot.context.getColor(R.color.color_ffff9840))
        qllRoot.radius = 245
        txTv.setTextColor(txTv.context.getColor(R.color.color_ffff9840))

        // Name and count are joined by two spaces, e.g. name "Quiet" and count 5 give "Quiet  5".
        txTv.text = item.name + "  " + item.count
        (holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams).flexGrow = 0f
    }
}
