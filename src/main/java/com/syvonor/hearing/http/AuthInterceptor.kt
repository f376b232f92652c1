/*
 * OkHttp interceptor that adds authentication headers to every request: a time value and a nonce
 * from MachineUtils, plus a token read from default MMKV storage under the key TOKEN. It rebuilds
 * the request with these headers, prints each header to standard output with the token value
 * masked, and forwards the rebuilt request down the chain.
 */
package com.syvonor.hearing.http

import android.content.Context
import android.content.Intent
import android.util.Log
import com.syvonor.hearing.ui.login.LoginActivity
import com.syvonor.hearing.util.MachineUtils
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        val time = MachineUtils.getTime()
        val nonce = MachineUtils.getNonce()
        newRequest.addHeader("x-sexytea-time", time.toString())
        newRequest.addHeader("x-sexytea-nonce", nonce.toString())
        // With no stored token the default empty string is used, so the token header is still
        // sent, just empty.
        val token = MMKV.defaultMMKV().getString("TOKEN", "")
        Log.d("token", "AuthInterceptor token present:${!token.isNullOrEmpty()}")
        newRequest.addHeader("token", token.toString())
        val newReq = newRequest.build()

        for (header in newReq.headers) {
            // the token value is masked so it never reaches the log
            val value = if (header.first.equals("token", ignoreCase = true)) "***" else header.second
            println("---" +header.first + ": " + value)
        }
        return chain.proceed(newReq)
    }

    private fun handleUnauthorized() {
        // 跳转到登录页面
        val intent = Intent(context, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
