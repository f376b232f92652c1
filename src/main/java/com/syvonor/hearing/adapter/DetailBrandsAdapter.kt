/*
 * Fills the shared item_brands_series row with a brand's name and its logo, loaded with rounded
 * corners.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvonor.hearing.response.SearchResponse
import uni.UNIBC9BF5E.R

/**
 * Brands found by a search: logo and name.
 */
class DetailBrandsAdapter(context: Context) :
    DetailMoreAdapter<SearchResponse.DataBean.BrandsBean>(context) {

    override fun getRowLayoutId(): Int = R.layout.item_brands_series

    override fun bindRow(holder: CommonHolder, item: SearchResponse.DataBean.BrandsBean) {
        holder.getText(R.id.content).text = item.name
        // The radius of 15 is in pixels, so the rounding looks smaller on denser screens.
        Glide.with(context).load(item.logo).transform(RoundedCorners(15))
            .into(holder.getImage(R.id.iv))
    }
}
