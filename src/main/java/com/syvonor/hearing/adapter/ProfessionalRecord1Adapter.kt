/*
 * Shows recommended SPU entries as images only, loading each `spuImage` with Glide into a rounded
 * `item_professional_record1` row.
 */
package com.syvonor.hearing.adapter

import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetSpuRecommendResponse

import uni.UNIBC9BF5E.R

class ProfessionalRecord1Adapter :
    BaseRecyclerAdapter<GetSpuRecommendResponse>() {
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        with(getItem(position)) {
            holder.getImage(R.id.img).run {
                // Rounds the image view's corners using the shared `normal_11dp` dimension before
                // the image loads into it.
                setRadioCorner(this, cn.garnotia.commonsize.R.dimen.normal_11dp)
                Glide.with(context).load(spuImage).into(this)
            }
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_professional_record1
    }
}
