/*
 * Takes a photo with the device camera once the camera permission is granted, then hands the
 * captured media to the caller's CameraSelectUtilInterface. openCamearWithPowerCheck checks the
 * permission through XXPermissions and either opens the PictureSelector camera at once or first
 * requests the permission. After a request, the camera opens only when the result has no denials.
 * A capture result reaches onCameraSuccess only when it holds at least one item, and cancelling
 * produces no callback. The class implements DefaultLifecycleObserver but overrides none of its
 * callbacks.
 */
package com.syvonor.hearing.util.picture

import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.hearing.util.permission.PermissionDescription
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class CameraSelectUtil(private val activity: Activity, private val mInterface: CameraSelectUtilInterface) : DefaultLifecycleObserver {
    private val TAG="CameraSelectUtil"
    private var mDialogPermissionDescription: DialogPermissionDescription?=null

    private fun hasPermissions(): Boolean {
        return XXPermissions.isGrantedPermission(activity, PermissionLists.getCameraPermission() )
    }

    /**
     * Public entry point; when the permission is already granted, the request and its description
     * dialog are skipped entirely.
     */
    fun openCamearWithPowerCheck() {
        if(hasPermissions()){
            openCamera()
        }else{
            requestPermissions()
        }
    }

    /**
     * 申请权限
     */
    private fun requestPermissions() {
        if(mDialogPermissionDescription==null){
            mDialogPermissionDescription = DialogPermissionDescription(activity, 3)
        }
        XXPermissions.with(activity)
            // 申请单个权限
            .permission(PermissionLists.getCameraPermission() )
            // 设置权限说明弹窗
            .description(PermissionDescription())
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
                    // Any denial stops here, even if other permissions were granted, so the camera
                    // stays closed and mInterface receives no callback on refusal.
                    if (deniedList.isNotEmpty()) {
                        Log.d(TAG, "权限 失败获取通知权限")
                    }else
                    {
                        Log.d(TAG, "权限 成功获取通知权限")
                        openCamera()
                    }
                }
            })
    }

    private fun openCamera() {
        // 打开相机拍照
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            // 结果回调
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result is ignored; otherwise the whole list goes to
                    // onCameraSuccess, not only the first item logged below.
                    if(result.isNotEmpty()) {
                        val firstMedia=result[0]
                        Log.d(TAG, "相片地址："+firstMedia.path)
                        mInterface.onCameraSuccess(result)
                    }
                }

                // Cancelling the camera is silent: no interface method is called.
                override fun onCancel() {}
            })
    }

}
