/*
 * Shows brand choices as tags in a collapsible list with one highlighted selection. While isHide
 * is true and there are more than manLenSize brands, getItemCount caps the rows at manLenSize. In
 * that case onBindViewHolder turns the last visible row into an all label that calls openClick
 * instead of showing a brand. The host sets currentPosition and rebinds to move the highlight, and
 * getCurrentData maps that position back to a brandId.
 */
package com.syvonor.hearing.adapter

import android.widget.TextView

import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.Brand

import uni.UNIBC9BF5E.R

class FilterateBrandsAdapter(private val openClick: () -> Unit) :
    BaseRecyclerAdapter<Brand>() {


    // 收起状态下最多显示 manLenSize 项，最后一项为“全部”
    var isHide: Boolean = true

    val manLenSize = 8

    var currentPosition: Int? = null

    override fun getItemCount(): Int {

        // Example: 12 brands while collapsed give 8 rows, with positions 0 to 6 as brands and 7 as
        // the all label; 5 brands give 5 rows.
        return if (isHide && mData.size > manLenSize) manLenSize else super.getItemCount()
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_search_history
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {

        val item = getItem(position)


        val view = holder.getView<TextView>(R.id.item)


        if (isHide && mData.size > manLenSize && position == (manLenSize - 1)) {
            view.text = "全部"
            view.setOnGlobalSingleClickListener {
                openClick()


            }


        } else {

            view.text = item.name


            // A row is highlighted only when its position equals currentPosition. Every other row,
            // and every row when the selection is null, gets the plain style, so recycled rows
            // lose an old highlight.
            currentPosition?.apply {

                if (this == position) {


                    view.updateStrokeColor(
                        strokeColorInt = R.color.color_ffff9840,
                        strokeWidthInt = cn.garnotia.commonsize.R.dimen.normal_1dp,
                        color = R.color.color_FFFFFBF5
                    )

                }else{
                    view.updateStrokeColor(
                        strokeColorInt = R.color.color_ffF7F7F7,
                        strokeWidthInt = cn.garnotia.commonsize.R.dimen.normal_1dp,
                        color = R.color.color_ffF7F7F7
                    )
                }





            } ?: run {

                view.updateStrokeColor(
                    strokeColorInt = R.color.color_ffF7F7F7,
                    strokeWidthInt = cn.garnotia.commonsize.R.dimen.normal_1dp,
                    color = R.color.color_ffF7F7F7
                )

            }

        }


    }


    fun getCurrentData(): Long? {




        // Returns null when nothing is selected or the position lies outside mData, instead of
        // throwing.
        return currentPosition?.let { index ->


                if (index in 0 until mData.size) mData[index].brandId else null





           }



    }

}
