/*
 * Shows a brand list in which rows flagged isTop are headers that show only a name. The other rows
 * are brands with a name and a logo. Tapping a brand row hands its data object to normalClick.
 */
package com.syvonor.hearing.adapter

import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetBrandsByFirstLetterDetail
import uni.UNIBC9BF5E.R

class ProductAdapter(private val normalClick:((detail: GetBrandsByFirstLetterDetail) -> Unit)) :
    BaseRecyclerAdapter<GetBrandsByFirstLetterDetail>() {
    private val TYPE_NORMAL = 1
    private var TYPE_HEADER = 0
    override fun getItemLayoutId(viewType: Int): Int {
        // Header type 0 uses item_product_head, and every other type uses item_city.
        return if (viewType == TYPE_HEADER) {
            R.layout.item_product_head
        } else {
            R.layout.item_city
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only isTop == true makes a header, while false or null gives a normal row.
        return if (getItem(position).isTop == true) {
            TYPE_HEADER
        } else {
            TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val d = getItem(position)!!
        if (d.isTop == true) {
            bindHeadView(holder, d)
        } else {
            bindNormalView(holder, d)
        }

    }

    /**
     * 顶部的view
     */
    private fun bindHeadView(
        holder: CommonHolder,
        data: GetBrandsByFirstLetterDetail
    ) {
        holder.getText(R.id.tx_head).text = data.name
    }

    /**
     * 普通view
     */
    private fun bindNormalView(
        holder: CommonHolder,
        data: GetBrandsByFirstLetterDetail
    ) {
        val content = holder.getView<LinearLayout>(R.id.content)
        content.setOnGlobalSingleClickListener {
            // The data object captured at bind time is passed, rather than one looked up by
            // position at click time.
            normalClick(data)
        }
        holder.getText(R.id.tvCity).text = data.name
        // A null logo is still passed to Glide, which clears the recycled ImageView's previous image.
        Glide.with(holder.context).load(data.logo).into(holder.getImage(R.id.ivAvatar))
    }
}
