/*
 * Shows compare-detail entries as rounded images in the same `item_professional_record1` layout,
 * loading each entry's `spuImage` with Glide.
 */
package com.syvonor.hearing.adapter

import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.CompareDetailVoList

import uni.UNIBC9BF5E.R

class ProfessionalRecord1CompareAdapter :
    BaseRecyclerAdapter<CompareDetailVoList>() {
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        with(getItem(position)) {
            holder.getImage(R.id.img).run {
                // Uses the same `normal_11dp` corner radius as the recommend adapter, so both
                // lists look alike.
                setRadioCorner(this, cn.garnotia.commonsize.R.dimen.normal_11dp)
                Glide.with(context).load(spuImage).into(this)
            }
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_professional_record1
    }
}
