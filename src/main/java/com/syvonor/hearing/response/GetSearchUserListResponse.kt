/*
 * Carries a search-user reply as a non-null code, message and ResultData body.
 */
package com.syvonor.hearing.response

data class GetSearchUserListResponse(
    val code: Int,
    val msg: String,
    val result: ResultData
)
