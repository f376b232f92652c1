/*
 * Single-choice list of strings, where the chosen item is stored by value rather than by position.
 * Each row shows a selected or unselected image, chosen by comparing its string with selectedData.
 * Tapping an unselected row moves the selection and redraws only the old and new rows; the setters
 * redraw the whole list.
 */
package com.syvonor.hearing.adapter

import android.view.View

import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter

import uni.UNIBC9BF5E.R

/**
 * 单选适配器
 */
class DialogInformAdapter : BaseRecyclerAdapter<String>() {
    /**
     * Because the selection is a value, rows with equal strings are all drawn as selected.
     */
    private var selectedData: String? = null
    fun getSelectedData() = selectedData

    /**
     * 获取选中项在列表中的位置
     */
    fun getSelectedPosition(): Int {
        // indexOf returns the first match, or -1 when nothing is selected or the value is not in
        // the list.
        return data.indexOf(selectedData)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_inform
    }

    /**
     * 通过数据对象设置选中状态
     * @param data 要设置选中的数据项，如果为 null 则清除选中状态
     */
    fun setSelectedData(data: String?) {
        selectedData = data
        notifyDataSetChanged()
    }

    /**
     * 通过位置设置选中状态
     * @param position 要设置选中的位置
     */
    fun setSelectedPosition(position: Int) {
        // Out-of-range positions are ignored; with an empty list the range 0..-1 is empty, so
        // every position is rejected.
        if (position in 0..data.size - 1) {
            selectedData = data[position]
            notifyDataSetChanged()
        }
    }

    /**
     * 清除选中状态
     */
    fun clearSelection() {
        selectedData = null
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        holder.getText(R.id.tx).text = item
        val img = holder.getImage(R.id.img_state)
        if (item == selectedData) {
            img.setImageResource(R.drawable.sale_rbtn_right_state_select)
        } else {
            img.setImageResource(R.drawable.shape_gray_stroke10)
        }

        holder.getView<View>(R.id.main).setOnGlobalSingleClickListener {
            // Tapping the row that is already selected does nothing, so a tap can't clear the
            // selection.
            if (item != selectedData) {
                // 保存之前选中的位置
                val previousSelectedPosition = getSelectedPosition()
                selectedData = item

                // 移除之前选中项的装饰图标
                if (previousSelectedPosition != -1) {
                    notifyItemChanged(previousSelectedPosition)
                }
                notifyItemChanged(position)
            }
        }
    }
}
