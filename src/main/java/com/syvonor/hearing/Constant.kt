package com.syvonor.hearing

import android.Manifest
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

/**
 * 全局常量
 * The server address is a setting, not a fixed host: the system property "app.base.url" (the
 * launcher and the tests point it at the backend stand-in on this machine), else the loopback.
 */
object Constant {

    /** 接口地址 */
    val BASE_URL: String
        get() = System.getProperty("app.base.url") ?: "http://127.0.0.1:8080"

    /** 聊天/通知长连接地址，后面直接拼接 TOKEN */
    val WEB_SOCKET: String
        get() = System.getProperty("app.websocket.url") ?: (BASE_URL.replaceFirst("http", "ws") + "/websocket/")

    /** 隐私政策 */
    const val PRIVACY_POLICY = "https://www.hearing-app.example/privacyPolicy.html"

    /** 激励视频广告位 */
    const val MEDIATION_REWARD_CODE_ID = "YOUR_REWARD_CODE_ID"

    /** 定位权限 */
    val LOCATION_PERMISSIONS: List<IPermission> = listOf(
        PermissionLists.getAccessFineLocationPermission(),
        PermissionLists.getAccessCoarseLocationPermission()
    )

    /** 相机权限 */
    val CAMERA_PERMISSION: List<IPermission> = listOf(PermissionLists.getCameraPermission())

    /** 相册权限 */
    val PICTURE_PERMISSIONS: List<IPermission> = listOf(PermissionLists.getReadMediaImagesPermission())

    /** 定位权限（系统权限名，逐个检查） */
    val location_Fine_Permission = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** 从地图选点回到首页 */
    @JvmField
    var mapIntent = false

    fun setMapIntent(value: Boolean) {
        mapIntent = value
    }
}
