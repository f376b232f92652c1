/*
 * Success codes for API replies; callers compare a reply's code with getCode of one or both
 * entries.
 */
package com.syvonor.hearing.util

/**
 * 接口成功码：code 0 或 200 都算成功
 */
enum class HttpStatus(private val code: Int) {
    HTTP_STATUS_OK(0),
    HTTP_STATUS_200(200);

    fun getCode(): Int = code
}
