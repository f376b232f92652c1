package com.syvonor.hearing.response

/**
 * data may be null as well as empty, so check both before iterating.
 */
data class FiterateResponse (
    val msg: String? = null,
    val code: Int? = null,
    val data: List<FiterateDetail>? = null
)
