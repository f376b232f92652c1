/*
 * Shows attribute name and value pairs as two-column table rows with alternating background
 * colours.
 */
package com.syvonor.hearing.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.ProductAttrValue
import uni.UNIBC9BF5E.R

class ProductAttrValuesAdapter : BaseRecyclerAdapter<ProductAttrValue>() {

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val d = getItem(position)!!
        val layout: ConstraintLayout = holder.getView(R.id.layout)
        // Even positions are white and odd ones light grey, e.g. positions 0 and 2 are white and
        // position 1 is grey.
        if (position % 2 == 0) {
            layout.setBackgroundColor(holder.context.getColor(R.color.white))

        } else {
            layout.setBackgroundColor(holder.context.getColor(R.color.color_ffF7F7F7))
        }
        holder.getText(R.id.tvColumn1).text = d.attrName

        holder.getText(R.id.tvColumn2).text = d.attrValue

    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_product_data_textview
    }


}
