/*
 * Single-choice list of cancel reasons. The selection is stored in each CancelReason's isSelected
 * flag. A row tap only reports its position to the listener, and the checkmarks change only when
 * updateSelection rewrites the flags and refreshes every row.
 */
package com.syvonor.hearing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.response.CancelReason
import uni.UNIBC9BF5E.R

class CancelReasonAdapter(
    private val reasons: List<CancelReason>
) : RecyclerView.Adapter<CancelReasonAdapter.ViewHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvReason: TextView = itemView.findViewById(R.id.tvReason)
        val imgSelected: ImageView = itemView.findViewById(R.id.img_select)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cancel_reason, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reason = reasons[position]
        holder.tvReason.text = reason.reason
        // The selected state of img_select is driven by the model flag, so the image can change
        // with its selector.
        holder.imgSelected.isSelected = reason.isSelected
        
        holder.itemView.setOnClickListener {
            // The bound position is captured here. This holds because the list is fixed and every
            // update refreshes all rows.
            onItemClickListener?.invoke(position)
        }
    }

    override fun getItemCount(): Int = reasons.size

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    fun updateSelection(selectedPosition: Int) {
        // For example, selectedPosition 2 sets index 2 to true and all others to false. An index
        // out of range, such as -1, clears every flag.
        reasons.forEachIndexed { index, reason ->
            reason.isSelected = index == selectedPosition
        }
        notifyDataSetChanged()
    }

    fun getSelectedReason(): String? {
        // Returns the first flagged reason, or null when nothing is selected.
        return reasons.find { it.isSelected }?.reason
    }
}
