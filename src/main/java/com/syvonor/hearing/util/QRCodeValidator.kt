/*
 * Checks scanned QR text against the ScanActivity.UserCardInfo JSON shape using Gson.
 * isValidCardQRCode confirms the JSON syntax, maps the text and then requires a positive uid and a
 * non-blank username and identifyCode, turning any exception into false. parseCardInfo maps the
 * text without those field checks.
 */
package com.syvonor.hearing.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvonor.hearing.ui.my.friend.ScanActivity

object QRCodeValidator {

    /**
     * 验证是否为有效的个人名片二维码内容
     */
    fun isValidCardQRCode(qrContent: String): Boolean {
        return try {

            if (!isValidJson(qrContent)) return false

            val cardInfo = Gson().fromJson(qrContent, ScanActivity.UserCardInfo::class.java)
            cardInfo.uid > 0 && cardInfo.username.isNotBlank() && cardInfo.identifyCode.isNotBlank()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 解析二维码内容为UserCardInfo对象
     */
    fun parseCardInfo(qrContent: String): ScanActivity.UserCardInfo? {
        return try {
            Gson().fromJson(qrContent, ScanActivity.UserCardInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun isValidJson(jsonString: String): Boolean {
        return try {
            // Parsing to Any only tests the syntax, and the result is discarded.
            Gson().fromJson(jsonString, Any::class.java)
            true
        } catch (e: JsonSyntaxException) {
            false
        }
    }
}
