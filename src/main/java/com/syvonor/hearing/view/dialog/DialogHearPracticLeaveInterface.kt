/*
 * Callbacks shared by the practice leave and low-voice panels.
 */
package com.syvonor.hearing.view.dialog

interface DialogHearPracticLeaveInterface {
    fun closeDialog()

    fun leaveUnit()
}
