/*
 * Fills the shared item_brands_series row with the brand image and one line holding the brand and
 * series names.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvonor.hearing.response.SearchResponse
import uni.UNIBC9BF5E.R

/**
 * Series found by a search: brand image, brand and series name.
 */
class DetailSeriesAdapter(context: Context) :
    DetailMoreAdapter<SearchResponse.DataBean.SeriesBean>(context) {

    override fun getRowLayoutId(): Int = R.layout.item_brands_series

    override fun bindRow(holder: CommonHolder, item: SearchResponse.DataBean.SeriesBean) {
        // Four spaces separate the two names; for example, brand "A" and series "S1" show as "A
        // S1".
        holder.getText(R.id.content).text = item.brandName + "    " + item.seriesName
        Glide.with(context).load(item.brandImage).transform(RoundedCorners(15))
            .into(holder.getImage(R.id.iv))
    }
}
