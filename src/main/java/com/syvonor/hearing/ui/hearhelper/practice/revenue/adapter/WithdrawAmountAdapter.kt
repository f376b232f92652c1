/*
 * Lets the user pick one withdrawal amount from at most three shown options, and keeps that choice
 * as an index in the adapter. setData filters the list and resets the choice. A row click moves
 * the choice, redraws only the old and new rows, then calls the listener. getSelectedAmount and
 * getSelectedItem read the current choice, and clearSelection drops it.
 */
package com.syvonor.hearing.ui.hearhelper.practice.revenue.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.response.WithdrawAmount
import uni.UNIBC9BF5E.databinding.ItemRechargePriceBinding

class WithdrawAmountAdapter : RecyclerView.Adapter<WithdrawAmountAdapter.ViewHolder>() {

    private var dataList: List<WithdrawAmount> = emptyList()
    /**
     * -1 means nothing is selected. Readers check this index against dataList before they use it.
     */
    private var selectedPosition = -1
    private var onItemClickListener: ((WithdrawAmount, Int) -> Unit)? = null

    fun setData(list: List<WithdrawAmount>) {
        // Keeps only items whose show is true, then the first three of those in list order. For
        // example, with five items and the second hidden, items 1, 3 and 4 remain.
        this.dataList = list
            .filter { it.show }
            .take(3)
        // Reset because an old index could point at a different amount in the new list.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun getSelectedAmount(): Int? {
        if (dataList.isEmpty() || selectedPosition < 0 || selectedPosition >= dataList.size) return null
        return dataList[selectedPosition].amount
    }

    fun getSelectedItem(): WithdrawAmount? {
        if (dataList.isEmpty() || selectedPosition < 0 || selectedPosition >= dataList.size) return null
        return dataList[selectedPosition]
    }

    fun setOnItemClickListener(listener: (WithdrawAmount, Int) -> Unit) {
        this.onItemClickListener = listener
    }

    fun clearSelection() {
        val oldPosition = selectedPosition
        selectedPosition = -1
        // Only redraws the old row if it still exists, and this does not call the click listener.
        if (oldPosition != -1 && oldPosition < itemCount) {
            notifyItemChanged(oldPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRechargePriceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    inner class ViewHolder(private val binding: ItemRechargePriceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while a row is being removed. Clicking the row that
                // is already selected does nothing and does not call the listener.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && selectedPosition != position) {
                    val oldPosition = selectedPosition
                    selectedPosition = position

                    // The old row is redrawn so bind gives it the unselected border again.
                    if (oldPosition != -1) {
                        notifyItemChanged(oldPosition)
                    }
                    notifyItemChanged(selectedPosition)

                    onItemClickListener?.invoke(dataList[position], position)
                }
            }
        }

        fun bind(item: WithdrawAmount, position: Int) {
            binding.itemPrice.text = item.amount.toString()

            // 显示标签（如果有）
            binding.itemLimit.visibility = if (item.label.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The border is recomputed on every bind, so a recycled view never keeps a highlight
            // from its previous row.
            updateSelectedState(position == selectedPosition)
        }

        private fun updateSelectedState(isSelected: Boolean) {
            val layout = binding.qmuiLayout
            if (isSelected) {
                layout.setBorderColor(Color.parseColor("#FF9840"))
                layout.setBorderWidth(2)
            } else {
                layout.setBorderColor(Color.parseColor("#EDEFF0"))
                layout.setBorderWidth(1)
            }
        }
    }
}
