/*
 * Holds one page of user results plus its paging counters.
 */
package com.syvonor.hearing.response

data class ResultData(
    val last_page: Int,
    val per_page: Int,
    val total: Int,
    val current_page: Int,
    val data: List<UserData>
)
