/*
 * Pairs a message, a code and a string result with a typed data payload, which has no default and
 * must always be passed.
 */
package com.syvonor.hearing.response.baseresponse

data class BaseNewResponse<out T>(val msg: String? = "", val code: Int = 0, val result: String? = "", val data: T)
