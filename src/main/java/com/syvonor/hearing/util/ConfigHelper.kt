/*
 * Reads the auth secret from a local.properties file bundled in the app's assets, returning a
 * fixed built-in value whenever reading fails or the key is absent.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.util.Log
import java.util.Properties

object ConfigHelper {
    private const val AUTH_SECRET_KEY = "AUTH_SECRET"
    private const val LOCAL_PROPERTIES_FILE = "local.properties"

    /**
     * 获取认证密钥
     */
    fun getAuthSecret(context: Context): String {
        // Any Exception, including the one thrown for a missing AUTH_SECRET key, is caught, logged
        // under the ConfigHelper tag, and replaced by the backup value.
        return try {
            val properties = Properties()

            // 从assets读取local.properties文件
            context.assets.open(LOCAL_PROPERTIES_FILE).use { inputStream ->
                properties.load(inputStream)
            }

            // 获取AUTH_SECRET
            return properties.getProperty(AUTH_SECRET_KEY)
                ?: throw Exception("AUTH_SECRET not found")

        } catch (e: Exception) {
            Log.e("ConfigHelper", "读取 local.properties 失败: ${e.message}")
            // 备选方案：返回默认值
            getBackupAuthSecret()
        }
    }

    /**
     * 备选认证密钥（如果读取失败）
     */
    private fun getBackupAuthSecret(): String {
        return "your_backup_secret_here"
    }
}
