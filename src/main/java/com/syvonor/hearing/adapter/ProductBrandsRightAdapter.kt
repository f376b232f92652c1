/*
 * Shows model info rows with a title built from the brand, series and level names, plus the model
 * name, category name, price and image. Swiping is turned off for every row.
 */
package com.syvonor.hearing.adapter

import com.bumptech.glide.Glide
import com.daimajia.swipe.SwipeLayout
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetModelInfoResponse
import uni.UNIBC9BF5E.R

class ProductBrandsRightAdapter : BaseRecyclerAdapter<GetModelInfoResponse>() {

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val d = getItem(position)!!
        val brandName = d.brandName ?: ""
        val seriesName = d.seriesName ?: ""
        val levelName = d.levelName ?: ""
        // Nulls become empty strings but the spaces stay, so brand "A", a null series and level
        // "L" give "A  L".
        val spuName = "$brandName $seriesName $levelName"
        holder.getText(R.id.tv_spuName).text = spuName
        // Writes the built title back into the item, so only items whose rows have been bound
        // carry it.
        d.spuName = spuName
        holder.getText(R.id.tv_catalogName).text = d.modelName
        holder.getText(R.id.tv_series).text = d.categoryName
        holder.getText(R.id.tv_price).text = "￥${d.price}"
        Glide.with(holder.context).load(d.spuImage).into(holder.getImage(R.id.iv))
        val swipeLayout = holder.getView<SwipeLayout>(R.id.swipeLayout)
        swipeLayout.setSwipeEnabled(false)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_product_brands_right
    }
}
