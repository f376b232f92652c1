/*
 * Runs a one-permission request for an activity. It chooses between an immediate grant, an in-app
 * explanation dialog, a denial dialog or the system prompt. request stores the permission and
 * callbacks in fields, then requestPremission picks the path. The launcher result and the dialog
 * buttons read those same fields, so only the latest request's callbacks fire. Per-permission
 * state lives in the default MMKV store, keyed by the permission string. The launcher is
 * registered in the constructor, so the helper has to be created before the activity is started.
 */
package com.syvonor.hearing.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.tencent.mmkv.MMKV

class PermissionHelper(private val activity: AppCompatActivity) {

    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null
    /**
     * Set by request; reading it before the first request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permission: String

    // 注册权限请求结果处理
    private val requestPermissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            onGranted?.invoke()
        } else {
            val mmkv = MMKV.defaultMMKV()
            // With state 1, a later request that the system reports as needing no rationale goes
            // to the denial dialog, whose confirm button opens app settings.
            mmkv.putInt(permission, 1) // 标记为系统请求被拒绝
            onDenied?.invoke()
        }
    }

    fun request(
        permission: String,
        rationale: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit = {}
    ) {
        this.onGranted = onGranted
        this.onDenied = onDenied
        this.permission = permission
        requestPremission(rationale)
    }

    private fun requestPremission(rationale: String) {
        when {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED -> {
                // 权限已授予
                onGranted?.invoke()
            }

            // The system answers false both before the first request and after a permanent
            // refusal; the stored MMKV state tells these two cases apart.
            !activity.shouldShowRequestPermissionRationale(permission) -> {
                // 首次请求或永久拒绝
                val mmkv = MMKV.defaultMMKV()
                val state = mmkv.getInt(permission, 0) // 0: 未请求, 1: 系统请求被拒绝, 2: 在说明对话框中取消
                Log.d("PermissionHelper", state.toString())
                if (state == 0) {
                    // 首次请求权限
                    showRationaleDialog(rationale)
                } else {
                    // 显示永久拒绝的对话框，并提供跳转设置的选项
                    showPermanentlyDeniedDialog(rationale, state)
                }
            }

            else -> {
                // 需要向用户解释为何需要该权限
                showRationaleDialog(rationale)
            }
        }
    }

    private fun showRationaleDialog(message: String) {
        MaterialConfirmationDialog.Builder(activity)
            .setTitle("权限申请")
            .setContent(message)
            .setNegativeButton("取消") {
                val mmkv = MMKV.defaultMMKV()
                mmkv.putInt(permission, 2)
                // Right after 2 is stored, the dialog for that state is shown. onDenied runs only
                // after that.
                showPermanentlyDeniedDialog(message, 2)
                onDenied?.invoke()
            }
            .setPositiveButton("确定") {
                requestPermissionLauncher.launch(permission)
            }
            .setCancelable(false)
            .build()
            .showDialog(activity)
    }

    private fun showPermanentlyDeniedDialog(message: String, state: Int) {
        MaterialConfirmationDialog.Builder(activity)
            .setTitle(message)
            .setContent("拒绝权限将无法使用该功能\n\n可以到 [设置] > [权限] 中重新开启")
            .setNegativeButton("取消") {}
            .setPositiveButton("确定") {
                // State 2 means only the in-app dialog was cancelled, so the system prompt is
                // tried again; otherwise the app's settings page is opened.
                if (state == 2) {
                    requestPermissionLauncher.launch(permission)
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                    activity.startActivity(intent)
                }
            }
            .setCancelable(false)
            .build()
            .showDialog(activity)
    }
}
