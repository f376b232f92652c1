/*
 * Date picker listener for the license start date: submit stores an unpadded year-month-day string
 * on the activity and shows that same text in the start-time field, then closes; cancel only
 * closes.
 */
package com.syvonor.hearing.ui.store

import com.syvonor.hearing.view.SelectedTimeDialog

class LicenseStartDateClickListener(private val dialog: SelectedTimeDialog,private val activity: Settled2Activity) : SelectedTimeDialog.OnClickListener {
    override fun onClickCancel() {
        dialog.dismiss()
    }

    override fun onClickSubmit(year: Int, month: Int, day: Int) {
        activity.licenseValidityPeriodStart = "$year-$month-$day"
        activity.binding.selectStartTime.setText(activity.licenseValidityPeriodStart)
        dialog.dismiss()
    }

}
