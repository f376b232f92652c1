/*
 * Host-side callbacks; both popups call goToPractice when their button is tapped.
 */
package com.syvonor.hearing.view.dialog

interface DialogHearPracticeStartInterface {
    fun closeDialog()

    fun goToPractice()
}
