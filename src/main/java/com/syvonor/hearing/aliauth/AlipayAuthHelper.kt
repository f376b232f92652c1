package com.syvonor.hearing.aliauth

import android.app.Activity
import com.alipay.sdk.app.AuthTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AlipayAuthHelper {

    /**
     * 执行支付宝授权
     * @param activity 当前Activity
     * @param authInfo 授权信息
     * @param showLoading 授权页面是否显示加载中（默认true）
     * @return 支付宝返回的授权结果Map
     */
    suspend fun performAlipayAuth(
        activity: Activity,
        authInfo: String,
        showLoading: Boolean = true
    ): Map<String, String> = withContext(Dispatchers.IO) {
        // authV2 blocks until the user leaves the auth page, so it runs on Dispatchers.IO and not
        // on the caller's thread.
        try {
            val alipay = AuthTask(activity)
            alipay.authV2(authInfo, showLoading) // 确保返回 Map<String, String>
        } catch (e: Exception) {
            // Any failure is rethrown as a plain Exception, with the original kept as its cause.
            throw Exception("支付宝授权异常: ${e.message}", e)
        }
    }

    /**
     * 解析支付宝授权结果
     * @param result 支付宝返回的原始Map
     * @return 解析后的授权结果
     */
    fun parseAuthResult(result: Map<String, String>): AlipayAuthResult {
        return AlipayAuthResult(result)
    }
}
