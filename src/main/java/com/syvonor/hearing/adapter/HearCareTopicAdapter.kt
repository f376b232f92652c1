/*
 * Shows topic categories as text labels, coloring the row at currentSelect dark and every other
 * row light; changeHideState flips a flag and redraws all rows.
 */
package com.syvonor.hearing.adapter

import android.util.Log

import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetTopicClassListResponse

import uni.UNIBC9BF5E.R

class HearCareTopicAdapter(
) : BaseRecyclerAdapter<GetTopicClassListResponse>() {

    /**
     * Position of the highlighted row; a change shows only at the next bind, so whoever sets it
     * must also notify the adapter.
     */
    var currentSelect = 0
    private val TAG = "HearCareTopicAdapter"

    private val manLenSize = 1

    var isHide = true

    fun changeHideState() {
        isHide = !isHide
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder $isHide ")

        val tData = getItem(position)
        val context = holder.context

        val textView = holder.getText(R.id.tx)

        textView!!.setRadioCorner(context!!.dpToPx(5).toFloat())

        // Both branches set a color because a recycled view keeps the color of the row it last
        // showed.
        if (position == currentSelect) {
            textView.setTextColor(context.getColor(R.color.color_FF383838))
        } else {
            textView.setTextColor(context.getColor(R.color.color_ffb4b4b4))
        }

        textView.text = tData.cateName

        Log.d(TAG, "宽：${textView.width}")

    }

    override fun getItemLayoutId(viewType: Int): Int {

        return R.layout.item_hear_care_topic

    }

}
