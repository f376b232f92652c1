package com.syvonor.hearing.response.baseresponse

/**
 * 公用获取对象数据
 */
data class BaseResultResponse<T>(
    val msg: String? = "", val code: Int = 0,
    val result: T
)
