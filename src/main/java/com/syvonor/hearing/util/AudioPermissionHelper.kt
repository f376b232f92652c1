/*
 * Checks whether the microphone and media-location permissions are granted, asks for the missing
 * ones, and reports the outcome through two callbacks. The result launcher is registered once in
 * init, on the Fragment if one was given and otherwise on the context cast to ComponentActivity.
 * checkOrRequestPermissions calls the granted callback at once when nothing is missing. Otherwise
 * it shows a rationale dialog first, or launches the system request directly. The launcher's
 * result then either calls the granted callback, or shows a denial dialog and passes the denied
 * list on.
 */
package com.syvonor.hearing.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cn.garnotia.commonsize.R

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvonor.hearing.view.MaterialConfirmationDialog

/**
 * 音频权限管理辅助类
 * 支持 Activity 和 Fragment 使用
 */
class AudioPermissionHelper(
    private val context: Context,
    private val fragment: Fragment? = null
) {
    // 权限结果回调
    var onAllPermissionsGranted: (() -> Unit)? = null
    /**
     * Gets only permissions still denied after a system request; pressing the rationale dialog's
     * refuse button calls neither callback.
     */
    var onPermissionsDenied: ((List<String>) -> Unit)? = null

    // 需要请求的权限
    private val requiredPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_MEDIA_LOCATION
    )

    // 权限请求启动器
    private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>

    // 权限说明文本
    private var permissionRationaleTitle = "需要权限"
    /**
     * Default texts, replaced through setRationaleMessages.
     */
    private var permissionRationaleMessage = "需要以下权限以完整使用功能：\n- 麦克风\n- 媒体文件位置"
    private var permissionDeniedMessage = "您已拒绝部分必要权限，某些功能将不可用"

    /**
     * Registration runs during construction, so an AndroidX host must create this helper before it
     * reaches STARTED; without a fragment, a context that is not a ComponentActivity makes the
     * cast throw ClassCastException.
     */
    init {
        // 注册权限请求启动器
        registerLaunchers()
    }

    /**
     * 注册权限请求启动器
     */
    private fun registerLaunchers() {
        // 根据是 Activity 还是 Fragment 创建对应的启动器
        val registryOwner: ActivityResultCaller = fragment ?: context as ComponentActivity

        // 注册多权限请求启动器
        permissionsLauncher = registryOwner.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // 检查哪些权限被拒绝了
            val deniedPermissions = permissions.filter { !it.value }.keys.toList()

            // Map keys are the requested permissions and false values are refusals; for example
            // RECORD_AUDIO=true and ACCESS_MEDIA_LOCATION=false gives [ACCESS_MEDIA_LOCATION], so
            // the dialog shows and then the denied callback runs.
            if (deniedPermissions.isEmpty()) {
                // 所有权限都已授予
                onAllPermissionsGranted?.invoke()
            } else {
                // 显示被拒绝的权限信息
                showPermissionDeniedMessage(deniedPermissions)
                // 触发回调
                onPermissionsDenied?.invoke(deniedPermissions)
            }
        }
    }

    /**
     * 检查并请求权限
     */
    fun checkOrRequestPermissions() {
        // 获取被拒绝的权限
        val deniedPermissions = getDeniedPermissions()

        // With everything already granted, the callback runs synchronously and no request is
        // launched.
        if (deniedPermissions.isEmpty()) {
            // 所有权限都已经被授予
            onAllPermissionsGranted?.invoke()
        } else {
            // 检查是否应该显示权限请求说明
            if (shouldShowRationale(deniedPermissions)) {
                // 显示自定义权限说明对话框
                showPermissionRationaleDialog(deniedPermissions)
            } else {
                // 直接请求权限
                requestPermissions(deniedPermissions)
            }
        }
    }

    /**
     * 设置权限请求说明文本
     */
    fun setRationaleMessages(
        title: String,
        message: String,
        deniedMessage: String
    ): AudioPermissionHelper {
        // Returns this so the setter can be chained after with().
        permissionRationaleTitle = title
        permissionRationaleMessage = message
        permissionDeniedMessage = deniedMessage
        return this
    }

    /**
     * 获取被拒绝的权限
     */
    private fun getDeniedPermissions(): List<String> {
        // Rechecks both permissions on every call, so the list reflects the current grant state.
        return requiredPermissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 检查是否应该显示权限请求说明
     */
    private fun shouldShowRationale(permissions: List<String>): Boolean {
        // A detached fragment or a non-Activity context yields false, which leads to a direct
        // request.
        val activity = (if (fragment != null) fragment.activity else context as? Activity) ?: return false

        // One permission needing a rationale is enough to show the dialog for the whole list.
        return permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }

    /**
     * 显示权限请求说明对话框
     */
    private fun showPermissionRationaleDialog(deniedPermissions: List<String>) {
        // Not cancelable, so the user must choose; only the agree button goes on to the request.
        MaterialAlertDialogBuilder(context, uni.UNIBC9BF5E.R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(permissionRationaleTitle)
            .setMessage(permissionRationaleMessage)
            .setPositiveButton("同意") { _, _ -> requestPermissions(deniedPermissions) }
            .setNegativeButton("拒绝") { _, _ -> }
            .setBackgroundInsetStart(context.resources.getDimensionPixelSize(R.dimen.normal_67dp))
            .setBackgroundInsetEnd(context.resources.getDimensionPixelSize(R.dimen.normal_67dp))
            .setCancelable(false)
            .show()
    }

    /**
     * 显示被拒绝的权限信息
     */
    private fun showPermissionDeniedMessage(deniedPermissions: List<String>) {
        // 创建权限被拒绝的消息
        val deniedMessage = StringBuilder()
        deniedMessage.append(permissionDeniedMessage)

        // 列出被拒绝的权限
        deniedMessage.append("\n被拒绝的权限：")
        // Adds one line per denied permission, using the readable label.
        for (permission in deniedPermissions) {
            val permissionName = getPermissionDescription(permission)
            deniedMessage.append("\n- $permissionName")
        }
        // Both buttons have empty handlers, so the dialog only informs and triggers nothing.
        MaterialConfirmationDialog.Builder(context).setTitle(deniedMessage.toString()).setNegativeButton("取消") {

        }.setPositiveButton("确定") {

        }.setCancelableOutside(true).build().showDialog(context)

    }

    /**
     * 获取权限的中文描述
     */
    private fun getPermissionDescription(permission: String): String {
        // Any permission other than these two gets a generic label.
        return when (permission) {
            Manifest.permission.RECORD_AUDIO -> "麦克风权限"
            Manifest.permission.ACCESS_MEDIA_LOCATION -> "媒体文件位置权限"
            else -> "未知权限"
        }
    }

    /**
     * 请求权限
     */
    private fun requestPermissions(permissions: List<String>) {
        // 使用 ActivityResultContracts API 请求权限
        permissionsLauncher.launch(permissions.toTypedArray())
    }

    companion object {
        /**
         * 为 Activity 创建辅助类
         */
        fun with(activity: Activity): AudioPermissionHelper {
            // The activity is also used as the registry owner, so it must be a ComponentActivity.
            return AudioPermissionHelper(activity)
        }

        /**
         * 为 Fragment 创建辅助类
         */
        fun with(fragment: Fragment): AudioPermissionHelper {
            // requireContext throws IllegalStateException if the fragment is not attached yet.
            return AudioPermissionHelper(fragment.requireContext(), fragment)
        }
    }
}
