/*
 * Holds one page of YearData together with its paging counts.
 */
package com.syvonor.hearing.response

data class Result(
    val last_page: Int,
    val per_page: Int,
    val total: Int,
    val current_page: Int,
    val data: List<YearData>
)
