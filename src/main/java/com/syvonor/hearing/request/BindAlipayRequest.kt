package com.syvonor.hearing.request

/**
 * 绑定支付宝 请求实体
 *
 * @property userId 用户ID
 * @property authCode 支付宝code
 */
data class BindAlipayRequest(
    val userId: String,
    val authCode: String
)
