/*
 * Declares a hook for showing a permission-explanation dialog in a FragmentActivity, with a
 * callback that performs the permission request.
 */
package com.syvonor.hearing.base

import androidx.fragment.app.FragmentActivity

/**
 * 自定义权限申请同意的Dialog
 *
 */
interface BasePowerInterface {

    fun showPermissionDescriptionDialog(
        activity: FragmentActivity,
        content: String,
        requestPermission: () -> Unit,
        title: String? = null
    )


}
