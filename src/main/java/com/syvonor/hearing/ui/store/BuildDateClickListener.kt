/*
 * Handles the build date picker: submit stores an unpadded year-month-day string on the activity,
 * shows the date with Chinese year, month and day marks in the start-time field, then closes.
 */
package com.syvonor.hearing.ui.store

import com.syvonor.hearing.view.SelectedTimeDialog

class BuildDateClickListener(private val dialog: SelectedTimeDialog,private val activity: Settled2Activity) : SelectedTimeDialog.OnClickListener {
    override fun onClickCancel() {
        dialog.dismiss()
    }

    override fun onClickSubmit(year: Int, month: Int, day: Int) {
        activity.buildDate = "$year-$month-$day"
        activity.binding.startTime.setText("${year}年${month}月${day}日")
        dialog.dismiss()
    }

}
