/*
 * Holds one list of feedback rows with a total, code and message; every field has a default, so it
 * can be built with no arguments.
 */
package com.syvonor.hearing.response

data class FeedbackListResponse(
    val total: Int = 0,
    val rows: List<FeedbackItem> = listOf(),
    val code: Int = 0,
    val msg: String? = null
)
