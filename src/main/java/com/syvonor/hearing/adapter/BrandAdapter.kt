package com.syvonor.hearing.adapter

import com.syvonor.hearing.base.BaseRecyclerAdapter
import uni.UNIBC9BF5E.R

/**
 * The brand and device names of a store, one tag each (item_store_tags).
 */
class BrandAdapter : BaseRecyclerAdapter<String>() {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_store_tags

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        holder.getText(R.id.tx).text = getItem(position)
    }
}
