package com.syvonor.hearing.view.dialog

import android.graphics.Bitmap

/**
 * Callbacks a DialogShareApp host implements: closing, plus two shares that each receive the image
 * bitmap.
 */
interface DialogShareAppInterface {
    fun closeDialog()
    fun shareWX(drawToBitmap: Bitmap)
    fun shareWXFriend(drawToBitmap: Bitmap)
}
