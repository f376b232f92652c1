/*
 * Wraps the raw map Alipay returns and reads every field from it on each access. resultStatus
 * drives isSuccess and getErrorMessage. The other fields are taken from the "&"-separated result
 * string.
 */
package com.syvonor.hearing.aliauth

/**
 * Equality and hashCode come only from rawResult.
 */
data class AlipayAuthResult(
    private val rawResult: Map<String, String>
) {
    // 基础结果字段
    val resultStatus: String? get() = rawResult["resultStatus"]
    val result: String? get() = rawResult["result"]
    val memo: String? get() = rawResult["memo"]

    // 从result字段解析的授权信息
    val authCode: String? get() = parseResultValue("auth_code")
    val userId: String? get() = parseResultValue("user_id")
    val alipayOpenId: String? get() = parseResultValue("alipay_open_id")
    val resultCode: String? get() = parseResultValue("result_code")

    private fun parseResultValue(key: String): String? {
        // For example, with result "auth_code=A1&user_id=7" and key "user_id", this returns "7". A
        // missing key or a null result gives null. Only the first "=" is cut, so a value that
        // holds "=" stays whole.
        return result?.split("&")
            ?.find { it.startsWith("$key=") }
            ?.substringAfter("=")
    }

    // 是否授权成功
    fun isSuccess(): Boolean = resultStatus == "9000"

    fun getErrorMessage(): String {
        // A null or unlisted status falls through to else, giving "未知错误(null)" for null.
        return when (resultStatus) {
            "9000" -> "授权成功"
            "8000" -> "授权处理中"
            "4000" -> "授权失败"
            "6001" -> "用户取消"
            "6002" -> "网络连接错误"
            "5000" -> "重复请求"
            else -> "未知错误($resultStatus)"
        }
    }

    /**
     * Lists the parsed fields but leaves out the raw result string.
     */
    override fun toString(): String {
        return "AlipayAuthResult(" +
                "resultStatus=$resultStatus, " +
                "authCode=$authCode, " +
                "userId=$userId, " +
                "alipayOpenId=$alipayOpenId, " +
                "resultCode=$resultCode, " +
                "memo=$memo)"
    }
}
