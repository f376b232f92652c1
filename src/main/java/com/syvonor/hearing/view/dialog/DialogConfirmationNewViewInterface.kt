/*
 * Button callbacks that DialogConfirmationNewView calls when its negative or positive button is
 * tapped.
 */
package com.syvonor.hearing.view.dialog

interface DialogConfirmationNewViewInterface {
    /**
     * 取消
     */
    fun onCancleClick()

    /**
     * 确认
     */
    fun onOkClick()
}
