/*
 * Binds product rows with an image, model, catalog name, price and a product name shortened by
 * removing the model name from it.
 */
package com.syvonor.hearing.adapter

import com.bumptech.glide.Glide
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.FiterateDetail
import uni.UNIBC9BF5E.R

class FitrateAdapter : BaseRecyclerAdapter<FiterateDetail>() {
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)

        var spuName = item.spuName
        val modelName = item.modelName

        // Removes every occurrence of modelName and trims the result, so "Alpha M2" with model
        // "M2" gives "Alpha". If either value is null or empty the name is kept whole, and a null
        // name becomes empty.
        spuName = if (!spuName.isNullOrEmpty() && !modelName.isNullOrEmpty()) {
            spuName.replace(modelName, "").trim()
        } else {
            spuName ?: ""
        }


        holder.getText(R.id.tv_spuName).let { it.text = spuName }
        // tv_catalogName gets the model name, while tv_series gets the catalog name.
        holder.getText(R.id.tv_catalogName).let { it.text = item.modelName }
        holder.getText(R.id.tv_series).let {
            it.text = item.catalogName
        }


        holder.getText(R.id.tv_price).let { it.text = "￥${item.price}" }


        Glide.with(holder.context).load(item.imgUrl).into(holder.getImage(R.id.iv))

    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_product_brands_right
    }
}
