/*
 * Shows charging modes as plain string tags with one optional highlighted selection.
 * onBindViewHolder puts each string in its tag and picks highlight or plain styling by comparing
 * the row's position with currentPosition. The host sets currentPosition before rebinding.
 * getCurrentData returns the selected string itself rather than an id.
 */
package com.syvonor.hearing.adapter

import android.widget.TextView

import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.base.BaseRecyclerAdapter

import uni.UNIBC9BF5E.R

class FilterateChargingModeAdapter :
    BaseRecyclerAdapter<String>() {


    var currentPosition: Int? = null

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_product_charge_mode
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {

        val item = getItem(position)


        val view = holder.getView<TextView>(R.id.item)



            view.text = item


            // The highlight applies only on an exact position match, and a null currentPosition
            // leaves every row plain, which also clears a highlight on a recycled row.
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


    fun getCurrentData(): String? {




        // A position outside mData gives null, so a position kept from a longer list does not
        // throw.
        return currentPosition?.let { index ->


            if (index in 0 until mData.size) getItem(index) else null





        }



    }

}
