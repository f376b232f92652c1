/*
 * Shared network helpers for session expiry and error text. handleTokenError treats codes 401 and
 * 420 as an expired token. The first time, it posts to the main thread a task that clears the
 * stored TOKEN and launches LoginActivity in a new, cleared task. getExceptionMsg maps exceptions
 * to user-facing text, and it also runs the token check on HTTP errors.
 */
package com.syvonor.hearing.base

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonSyntaxException
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.HttpException

object NetworkHandler {

    fun handleTokenError(code: Int): Boolean {
        if (code == 401 || code == 420) {
            // The flag limits repeated expiry responses to a single redirect until it is reset;
            // the method still returns true for every 401 or 420.
            if (!LoginActivity.isTokenOverTime) {
                LoginActivity.isTokenOverTime = true
                Handler(Looper.getMainLooper()).post {
                    val intent = Intent(MyApplication.appContext, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val mmkv = MMKV.defaultMMKV()
                    mmkv.putString("TOKEN", "")
                    MyApplication.appContext.startActivity(intent)
                }
            }
            return true
        }
        return false
    }

    fun getExceptionMsg(e: Throwable): String {
        return when (e) {
            is HttpException -> {
                val code = e.code()
                handleTokenError(code)
                // Specific codes are checked first, so 502 takes its own branch before the
                // 500..599 range.
                when (code) {
                    502 -> "服务器网关错误"
                    503 -> "服务器维护中"
                    in 500..599 -> "服务器内部错误 ($code)"
                    in 400..499 -> "请求错误 ($code)"
                    else -> "网络异常 ($code)"
                }
            }
            is ConnectException -> "网络连接失败"
            is SocketTimeoutException -> "网络请求超时"
            is JsonSyntaxException -> "数据解析异常"
            else -> e.message ?: "未知错误"
        }
    }
}
