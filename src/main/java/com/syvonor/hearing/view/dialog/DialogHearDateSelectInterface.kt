/*
 * Callbacks from the date panel: close icon and confirmed date string.
 */
package com.syvonor.hearing.view.dialog

interface DialogHearDateSelectInterface {
    fun closeDialog()

    fun selectDate(dateString :String)
}
