package com.syvonor.hearing.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvonor.hearing.response.SearchResponse
import uni.UNIBC9BF5E.R

/**
 * Products (SPUs) found by a search, laid out as ProductsSearchActivity lays out its item_spuinfo
 * rows: the SPU name without the model name, the catalog name and the price.
 */
class DetailSpuInfoVosAdapter(context: Context) :
    DetailMoreAdapter<SearchResponse.DataBean.SpuInfoVosBean>(context) {

    override fun getRowLayoutId(): Int = R.layout.item_spuinfo

    override fun bindRow(holder: CommonHolder, item: SearchResponse.DataBean.SpuInfoVosBean) {
        val spuName = item.spuName
        val modelName = item.modelName
        holder.getText(R.id.tv_spuName).text =
            if (!spuName.isNullOrEmpty() && !modelName.isNullOrEmpty()) {
                spuName.replace(modelName, "").trim()
            } else {
                spuName ?: ""
            }
        holder.getText(R.id.tv_catalogName).text = item.catalogName
        holder.getText(R.id.tv_price).text = "￥:" + item.price
        Glide.with(context).load(item.imgUrl).transform(RoundedCorners(15))
            .into(holder.getImage(R.id.iv))
    }
}
