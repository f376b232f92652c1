/*
 * Shows a list of plain strings as selectable chips, drawing those whose positions are in
 * selectPosition with one outline and fill and all others with a neutral one, and can hand back
 * the selected strings in selection order.
 */
package com.syvonor.hearing.adapter

import android.widget.TextView
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.base.BaseRecyclerAdapter
import uni.UNIBC9BF5E.R

class FilterateFunctionAdapter : BaseRecyclerAdapter<String>() {
    /**
     * Holds positions, not values, of the selected items. The adapter reads it only at bind time,
     * so after changing it the caller must refresh the list.
     */
    var selectPosition: ArrayList<Int> = ArrayList()

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)

        holder.getView<TextView>(R.id.item).let {
            it.text = item

            if (selectPosition.contains(position)) {
                it.updateStrokeColor(
                    R.color.color_ffff9840,
                    cn.garnotia.commonsize.R.dimen.normal_1dp,
                    R.color.color_FFFFFBF5
                )
            } else {
                it.updateStrokeColor(
                    R.color.color_ffF7F7F7,
                    cn.garnotia.commonsize.R.dimen.normal_1dp,
                    R.color.color_ffF7F7F7
                )
            }

        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_product_charge_mode
    }


    /**
     * Maps each stored position to its string and skips positions outside mData. For example,
     * selectPosition [2, 9] with 3 items yields only item 2, and a position stored twice yields
     * its string twice.
     */
    fun getDataSelects(): MutableList<String> {
        val dataSelect: MutableList<String> = ArrayList()

        for (i in 0 until selectPosition.size) {
            if (selectPosition[i] >= 0 && selectPosition[i] < mData.size) {
                val charge = mData[selectPosition[i]]

                dataSelect.add(charge)
            }
        }

        return dataSelect
    }

}
