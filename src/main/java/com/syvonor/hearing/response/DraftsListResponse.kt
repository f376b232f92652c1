/*
 * Wraps one page of drafts together with a message string and an integer code.
 */
package com.syvonor.hearing.response

data class DraftsListResponse(
        val msg: String,
        val code: Int,
        val page: DraftsPage
)
