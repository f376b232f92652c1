/*
 * Date-range callback that fills the fragment's time field and switches its background drawable.
 */
package com.syvonor.hearing.ui.business.detailinfo

import uni.UNIBC9BF5E.R

class InitClickDateRangeAction(private val fragment: BusinessInfoManagerFragment) :
    (String, String, String, String) -> Unit {

    override fun invoke(
        startDay: String,
        endDay: String,
        startTime: String,
        endTime: String,
    ) {
        // The text reads startDay至endDay, a space, then startTime-endTime, for example 1至5
        // 09:00-18:00.
        fragment.binding.edTime.edContent.setText("${startDay}至$endDay $startTime-$endTime")
        fragment.binding.edTime.llName.setBackgroundResource(R.drawable.rounded_corners_yellow10)
    }

}
