/*
 * Shows similar models in a single row layout, each as an image and a name built from brand,
 * series and level.
 */
package com.syvonor.hearing.adapter

import com.bumptech.glide.Glide
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.ModelVo
import uni.UNIBC9BF5E.R

class ProductDetailSimilarAdapter:BaseRecyclerAdapter<ModelVo>() {

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.context).load(item.spuImage).into(holder.getImage(R.id.iv))
        // The name is joined with spaces; a null part prints as "null", e.g. brand A with no
        // series gives "A null C".
        holder.getText(R.id.tx_name).text = "${item.brandName} ${item.seriesName} ${item.levelName}"
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_product_detail_similar
    }
}
