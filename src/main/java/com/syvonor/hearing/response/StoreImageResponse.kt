/*
 * Wraps one StoreImage in a msg, code and data envelope, each nullable.
 */
package com.syvonor.hearing.response

data class StoreImageResponse(
    val msg: String? = null,
    val code: Int? = null,
    val data: StoreImage? = null,
)
