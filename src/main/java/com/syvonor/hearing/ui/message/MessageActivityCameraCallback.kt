/*
 * Takes the camera result, turns the first captured photo into a multipart file and uploads it
 * through the activity's model, with a loading dialog shown.
 */
package com.syvonor.hearing.ui.message

import android.util.Log
import com.syvonor.hearing.util.PhotoUtil
import com.syvonor.hearing.util.picture.CameraSelectUtilInterface
import com.luck.picture.lib.entity.LocalMedia

/**
 * 相机回调
 */
class MessageActivityCameraCallback(val activity: MessageActivity) : CameraSelectUtilInterface {
    /**
     * Only the first item is used; an empty list throws before any upload.
     */
    override fun onCameraSuccess(localMedia: java.util.ArrayList<LocalMedia>) {
        // 显示加载进度条
        activity.showLoadingDialog("")

        // 使用通用方法获取文件URI
        val fileUri = PhotoUtil.getUriFromLocalMedia(localMedia[0])

        // Without a URI nothing is uploaded, so the dialog must be closed here.
        if (fileUri != null) {
            Log.d("HearLOG", "准备上传图片: $fileUri")

            // 准备上传的图片
            val filePart = PhotoUtil.prepareFilePart(activity, fileUri)

            // 上传图片
            activity.model.upload(activity, filePart)
        } else {
            Log.e("HearLOG", "无法获取图片URI: ${localMedia[0].path}")
            activity.dismissLoadingDialog()
        }
    }
}
