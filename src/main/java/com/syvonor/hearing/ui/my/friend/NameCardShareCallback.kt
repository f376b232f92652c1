/*
 * Handles the outcome of building a name-card bitmap for FriendDetailActivity. On success it
 * shares the image through WeChatShareManager, then closes the share dialog. On failure it only
 * closes the dialog.
 */
package com.syvonor.hearing.ui.my.friend

import android.graphics.Bitmap
import com.syvonor.hearing.view.share_views.NameCardGenerator
import com.syvonor.hearing.wechat.WeChatShareManager

class NameCardShareCallback(
    private val activity: FriendDetailActivity,
    private val timeline: Boolean
) : NameCardGenerator.NameCardGenerateCallback {

    override fun onSuccess(bitmap: Bitmap) {
        // Both handlers post to the UI thread, so the dialog is dismissed there whatever thread
        // reports the result.
        activity.runOnUiThread {
            WeChatShareManager.shareImage(bitmap, timeline)
            activity.dismissDialogShare()
        }
    }

    /**
     * The error text is not used.
     */
    override fun onFailure(error: String) {
        activity.runOnUiThread {
            activity.dismissDialogShare()
        }
    }
}
