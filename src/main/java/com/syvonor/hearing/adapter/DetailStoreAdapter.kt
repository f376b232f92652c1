package com.syvonor.hearing.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.syvonor.hearing.response.SearchResponse
import uni.UNIBC9BF5E.R

/**
 * Stores found by a search: image, name, address and distance.
 */
class DetailStoreAdapter(context: Context) :
    DetailMoreAdapter<SearchResponse.DataBean.StoresBean>(context) {

    override fun getRowLayoutId(): Int = R.layout.item_brands_series

    override fun bindRow(holder: CommonHolder, item: SearchResponse.DataBean.StoresBean) {
        val image = item.storeImage.orEmpty().split(",")[0]
        Glide.with(context).load(image).into(holder.getImage(R.id.iv))
        holder.getText(R.id.content).text = listOfNotNull(
            item.storeName,
            item.address,
            item.distance?.let { "${it}km" }
        ).joinToString("\n")
    }
}
