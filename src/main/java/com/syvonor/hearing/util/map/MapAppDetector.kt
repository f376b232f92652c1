/*
 * Reports which of three fixed map app packages are installed on the device. getInstalledMapApps
 * checks MAP_APP_PACKAGES in array order and keeps each package that resolves, so the result keeps
 * that order and is empty when none are found.
 */
package com.syvonor.hearing.util.map

import android.content.Context
import android.content.pm.PackageManager

/**
 * 地图应用检测工具
 * 负责检测高德地图、百度地图等主流地图应用是否已安装
 */
object MapAppDetector {

    // 主流地图应用包名
    val MAP_APP_PACKAGES = arrayOf(
        "com.autonavi.minimap", // 高德地图
        "com.baidu.BaiduMap", // 百度地图
        "com.tencent.map" // 腾讯地图
    )

    fun getInstalledMapApps(context: Context): MutableList<String> {
        val installedApps = mutableListOf<String>()
        val packageManager = context.packageManager

        for (packageName in MAP_APP_PACKAGES) {
            if (isPackageInstalled(packageManager, packageName)) {
                installedApps.add(packageName)
            }
        }

        return installedApps
    }

    private fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
        // A NameNotFoundException from the lookup is read as not installed. Flags 0 asks for no
        // extra package data.
        return try {
            // 快速检测方式：尝试获取包信息
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
