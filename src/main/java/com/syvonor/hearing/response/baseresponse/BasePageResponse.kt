package com.syvonor.hearing.response.baseresponse

/**
 * 公用获取列表数据
 */


data class BasePageResponse<out T>(
    val total: Int = 1,
    val per_page: Int? = 0,
    val last_page: Int? = 0,
    val current_page: Int? = 1,
    val page: Int? = 0,
    val data: List<T>? = listOf()
)
