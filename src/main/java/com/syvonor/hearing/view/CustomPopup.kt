/*
 * Shows a dropdown list under an anchor view, as wide as the anchor and a fixed dimension tall.
 * CustomPopAdapter fills the rows from storeLabelNameList and receives the selection list, the
 * selection limit and onClick. refreshData asks that adapter to redraw, and showBelow opens the
 * window.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.syvonor.hearing.adapter.CustomPopAdapter

import uni.UNIBC9BF5E.R

class CustomPopup(
    context: Context,
    private val anchorView: View,
    private var maxSelectCount: Int = Int.MAX_VALUE,
    private val selectedPositions: ArrayList<String>,
    private val storeLabelNameList: ArrayList<String>,
    private val onClick: (Boolean, Int) -> Unit
) : PopupWindow(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_term, null)
        // Measures the content at the same width and height that the window is given below.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(anchorView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                context.resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_420dp),
                View.MeasureSpec.EXACTLY
            )
        )

        contentView = view
        // Focusable and outside-touchable, together with the background drawable set next, let a
        // tap outside dismiss the window.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setWidth(anchorView.width)
        setHeight(
            context.resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_420dp)
        )

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = CustomPopAdapter(maxSelectCount, selectedPositions, onClick)
        adapter.setNewData(storeLabelNameList)
        recyclerView.adapter = adapter
    }

    fun refreshData() {
        // Looks the RecyclerView up again from contentView. Nothing happens if no adapter is set.
        contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
    }

    fun showBelow(anchor: View) {
        // Zero offsets align the popup's start edge with the anchor's start edge, directly below
        // it.
        showAsDropDown(anchor, 0, 0, Gravity.START)
    }
}
