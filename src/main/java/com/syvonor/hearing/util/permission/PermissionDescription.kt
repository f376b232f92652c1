package com.syvonor.hearing.util.permission

import android.Manifest
import android.app.Activity
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.view.dialog.DialogPermissionDescription

/**
 * 权限说明: while the system asks for a permission, a panel on top of the screen says what it is
 * used for (DialogPermissionDescription, by the first permission's kind). It goes away when the
 * request ends.
 */
class PermissionDescription : OnPermissionDescription {

    private var descriptionView: DialogPermissionDescription? = null

    override fun onRequestPermissionStart(activity: Activity, requestList: List<IPermission>) {
        val view = DialogPermissionDescription(activity, permissionType(requestList.firstOrNull()?.permissionName))
        descriptionView = view
        DecorViewDialogHelper.showCustomDialog(activity, view, cancelable = false)
    }

    override fun onRequestPermissionEnd(activity: Activity, requestList: List<IPermission>) {
        descriptionView?.let { DecorViewDialogHelper.removeDialog(activity, it) }
        descriptionView = null
    }

    /**
     * DialogPermissionDescription's kinds: 0 location, 1 notification, 2 recording, 3 album,
     * 4 camera; -1 for any other permission.
     */
    private fun permissionType(permissionName: String?): Int = when (permissionName) {
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> 0
        Manifest.permission.POST_NOTIFICATIONS -> 1
        Manifest.permission.RECORD_AUDIO -> 2
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> 3
        Manifest.permission.CAMERA -> 4
        else -> -1
    }
}
