/*
 * Shows a fixed list of numbers as wheel rows, each followed by an optional suffix. The row at the
 * selected index is drawn bold, larger and black, and all other rows are grey. setSelectedPosition
 * only stores the index and rows restyle when they are bound, so the caller must rebind the rows
 * it affects. For example, with suffix cm a value of 170 reads 170cm.
 */
package com.syvonor.hearing.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uni.UNIBC9BF5E.R

class WheelAdapter(private val data: List<Int>, private val suffix: String = "") : RecyclerView.Adapter<WheelAdapter.ViewHolder>() {

    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wheel, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = "${data[position]}$suffix"
        val isSelected = position == selectedPosition
        holder.textView.apply {
            setTextColor(if (isSelected) Color.BLACK else Color.GRAY)
            // The selected row uses 18sp text and every other row 16sp.
            textSize = if (isSelected) 18f else 16f
            typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    override fun getItemCount() = data.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.tvItem)
    }
}
