/*
 * Binds search-result SPU entries into `item_product_brands_right` rows. Each row shows a product
 * name with its model name stripped out, the model and catalog names, a price prefixed with the
 * yen sign, and an image loaded by Glide from `imgUrl`.
 */
package com.syvonor.hearing.adapter

import com.bumptech.glide.Glide
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.SearchResponse

import uni.UNIBC9BF5E.R

class ProductSearchDetailAdapter(

) :
    BaseRecyclerAdapter<SearchResponse.DataBean.SpuInfoVosBean>() {
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {//R.layout.item_product_brands_right
        with(getItem(position)) {
            var spuName = spuName
            // Stripping runs only when both names are non-empty. For example, "Alpha M1" with
            // model "M1" becomes "Alpha". `trim` only removes spaces at the ends, so a model name
            // in the middle leaves a double space.
            if (!spuName.isNullOrEmpty() && !modelName.isNullOrEmpty()) {
                spuName = spuName.replace(modelName!!, "").trim()
            }
            holder.getText(R.id.tv_spuName).text = spuName ?: ""
            holder.getText(R.id.tv_catalogName).text = modelName
            holder.getText(R.id.tv_series).text = catalogName
            holder.getText(R.id.tv_price).text = "￥$price"
            Glide.with(holder.context).load(imgUrl).into(holder.getImage(R.id.iv))
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_product_brands_right
    }


}
