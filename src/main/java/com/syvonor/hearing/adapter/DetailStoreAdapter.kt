/*
 * Shows a store in the shared item_brands_series row.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.syvonor.hearing.response.StoreResponse
import uni.UNIBC9BF5E.R

/**
 * Stores found by a search: image, name, opening hours and distance.
 */
class DetailStoreAdapter(context: Context) :
    DetailMoreAdapter<StoreResponse.DataBean>(context) {

    override fun getRowLayoutId(): Int = R.layout.item_brands_series

    override fun bindRow(holder: CommonHolder, item: StoreResponse.DataBean) {
        // Only the first of the comma-separated image URLs is loaded; split always returns at
        // least one part, so [0] never throws.
        val image = item.storeImage.orEmpty().split(",")[0]
        Glide.with(context).load(image).into(holder.getImage(R.id.iv))
        // Null fields are dropped, so no blank lines appear; a distance of 1.5 reads "1.5km".
        holder.getText(R.id.content).text = listOfNotNull(
            item.storeName,
            item.openingHours,
            item.distance?.let { "${it}km" }
        ).joinToString("\n")
    }
}
