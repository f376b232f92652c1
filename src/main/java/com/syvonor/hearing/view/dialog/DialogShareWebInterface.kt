/*
 * Callbacks the share view calls for close and for each of its three bitmap actions.
 */
package com.syvonor.hearing.view.dialog

import android.graphics.Bitmap

interface DialogShareWebInterface {
    fun closeDialog()
    fun save(drawToBitmap: Bitmap)
    fun shareWX(drawToBitmap: Bitmap)
    fun shareWXFriend(drawToBitmap: Bitmap)

}
