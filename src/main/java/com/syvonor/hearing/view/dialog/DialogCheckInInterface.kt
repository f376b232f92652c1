/*
 * Callbacks for closing a check-in dialog and passing changeCancle a boolean state.
 */
package com.syvonor.hearing.view.dialog

interface DialogCheckInInterface {
    fun closeDialog()
    fun changeCancle(state: Boolean)
}
