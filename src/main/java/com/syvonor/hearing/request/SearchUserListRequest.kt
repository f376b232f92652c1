/*
 * Keyword is required, while the page defaults to 1 when omitted.
 */
package com.syvonor.hearing.request

data class SearchUserListRequest(
    val page: Int = 1,
    val keyword: String
)
