/*
 * Shows categories as tags with one optional highlighted selection. The host sets currentPosition
 * and rebinds. onBindViewHolder gives the matching row the highlight colours and every other row
 * the plain ones. getCurrentData maps the selected position back to the category id.
 */
package com.syvonor.hearing.adapter

import android.widget.TextView

import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.Category

import uni.UNIBC9BF5E.R

class FilterateCategoryAdapter :
    BaseRecyclerAdapter<Category>() {


    var currentPosition: Int? = null

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_search_history
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {

        val item = getItem(position)


        val view = holder.getView<TextView>(R.id.item)



            view.text = item.categoryName


            // The non-matching branch and the null case both apply the plain style, because a
            // recycled row may still carry an earlier highlight.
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


    fun getCurrentData(): Long? {




        // Returns null when nothing is selected or the position is outside mData, for example a
        // position kept after the list shrank.
        return currentPosition?.let { index ->


            if (index in 0 until mData.size) mData[index].id else null





        }



    }

}
