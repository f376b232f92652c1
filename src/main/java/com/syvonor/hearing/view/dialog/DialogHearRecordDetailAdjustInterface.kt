/*
 * Callbacks through which the adjust panel reports tab, step and close actions.
 */
package com.syvonor.hearing.view.dialog

interface DialogHearRecordDetailAdjustInterface {
    fun onSelectTextSize(index: Int)
    fun closeDialog()
    fun onStepChange(step: Int)
}
