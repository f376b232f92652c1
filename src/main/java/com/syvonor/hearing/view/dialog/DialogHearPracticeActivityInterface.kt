/*
 * Callbacks raised by the activity popup for a close tap, a checkbox toggle and a content tap.
 */
package com.syvonor.hearing.view.dialog

interface DialogHearPracticeActivityInterface {
    fun closeDialog()
    fun checkStateChange(state: Boolean)
    fun gotoActivity()
}
