package com.syvonor.hearing.request

/**
 * 请求实体
 *
 * @property mobile 手机号
 */
data class BaseRequest(
    val mobile: String
)
