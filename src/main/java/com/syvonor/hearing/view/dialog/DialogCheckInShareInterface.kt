/*
 * Callbacks DialogCheckInShare invokes: closing, three share targets and saving a picture.
 */
package com.syvonor.hearing.view.dialog

interface DialogCheckInShareInterface {
    fun closeDialog()
    fun shareToFriend()
    fun shareToWx()
    fun shareToWxCircle()
    fun savePicture()
}
