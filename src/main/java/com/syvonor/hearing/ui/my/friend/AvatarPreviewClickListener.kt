/*
 * Opens the image preview screen on click, showing a list holding just the user's avatar.
 */
package com.syvonor.hearing.ui.my.friend

import android.view.View
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.ImagePreviewActivity

internal class AvatarPreviewClickListener(
    private val resultBean: UserInfoResponse.ResultBean
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The list has one entry, so index 0 is the only position to start from.
        ImagePreviewActivity.start(
            arrayListOf(resultBean.avatar),
            0
        )
    }
}
