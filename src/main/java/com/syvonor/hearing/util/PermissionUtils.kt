/*
 * Provides stateless checks and requests for several runtime permissions through the request-code
 * flow of ActivityCompat. requestPermissions asks only for the permissions still missing, or hands
 * them to a rationale callback instead. handlePermissionResult turns lists of granted and denied
 * permissions into one of two callbacks.
 */
package com.syvonor.hearing.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * 检查单个权限是否已授予
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查多个权限是否都已授予
     */
    fun areAllPermissionsGranted(context: Context, permissions: Array<String>): Boolean {
        // An empty array yields true.
        return permissions.all { isPermissionGranted(context, it) }
    }

    /**
     * 请求权限
     * @param activity Activity实例
     * @param permissions 需要请求的权限数组
     * @param requestCode 请求码
     * @param onShowRationale 需要显示请求权限的解释时的回调
     */
    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        onShowRationale: ((List<String>) -> Unit)? = null
    ) {
        // 过滤出需要请求的权限
        val permissionsToRequest = permissions.filterNot { isPermissionGranted(activity, it) }

        // When everything is already granted, neither the rationale callback nor the system prompt
        // runs.
        if (permissionsToRequest.isEmpty()) return

        // 检查是否需要显示权限说明
        val shouldShowRationale = permissionsToRequest.any {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

        // One permission needing a rationale is enough to send the whole filtered list to the
        // callback, and then no system request is made here; with no callback the request is sent
        // even when a rationale is due.
        if (shouldShowRationale && onShowRationale != null) {
            // 需要显示权限说明
            onShowRationale(permissionsToRequest)
        } else {
            // 直接请求权限
            ActivityCompat.requestPermissions(
                activity,
                permissionsToRequest.toTypedArray(),
                requestCode
            )
        }
    }

    /**
     * 处理权限请求结果
     * @param grantedPermissions 已授予的权限列表
     * @param deniedPermissions 被拒绝的权限列表
     * @param onAllGranted 所有权限都已授予时的回调
     * @param onDenied 有权限被拒绝时的回调
     */
    fun handlePermissionResult(
        grantedPermissions: List<String>,
        deniedPermissions: List<String>,
        onAllGranted: () -> Unit,
        onDenied: ((List<String>) -> Unit)? = null
    ) {
        // Only the denied list decides; two empty lists count as all granted.
        if (deniedPermissions.isEmpty()) {
            onAllGranted()
        } else {
            onDenied?.invoke(deniedPermissions)
        }
    }
}
