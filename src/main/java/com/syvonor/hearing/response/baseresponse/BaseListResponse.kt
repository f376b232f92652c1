/*
 * Carries a message, an integer code and a list result, which default to an empty string, zero and
 * an empty list.
 */
package com.syvonor.hearing.response.baseresponse

data class BaseListResponse<out T>(
    val msg: String? = "",
    val code: Int = 0,
    val result: List<T>? = listOf()
)
