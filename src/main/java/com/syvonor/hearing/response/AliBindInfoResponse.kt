/*
 * Holds a nullable message and data string, both defaulting to empty, plus a code defaulting to
 * zero.
 */
package com.syvonor.hearing.response

data class AliBindInfoResponse(
    val msg: String? = "",
    val code: Int = 0,
    val data: String? = ""
)
