/*
 * Date picker listener for the license end date: submit stores an unpadded year-month-day string
 * on the activity and shows that same text in the end-time field, then closes; cancel only closes.
 */
package com.syvonor.hearing.ui.store

import com.syvonor.hearing.view.SelectedTimeDialog

class LicenseEndDateClickListener(private val dialog: SelectedTimeDialog,private val activity: Settled2Activity) : SelectedTimeDialog.OnClickListener {
    override fun onClickCancel() {
        dialog.dismiss()
    }

    override fun onClickSubmit(year: Int, month: Int, day: Int) {
        activity.licenseValidityPeriodEnd = "$year-$month-$day"
        activity.binding.selectEndTime.setText(activity.licenseValidityPeriodEnd)
        dialog.dismiss()
    }

}
