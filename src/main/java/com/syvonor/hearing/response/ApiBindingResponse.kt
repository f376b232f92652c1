/*
 * Wraps a message, a code and a Data payload, none of them with defaults.
 */
package com.syvonor.hearing.response

data class ApiBindingResponse(
    val msg: String,
    val code: Int,
    val data: Data
)
