/*
 * Holds one page of CommentYearData along with the paging counters for it.
 */
package com.syvonor.hearing.response

data class EvaluationResult(
    val last_page:Int,
    val per_page:Int,
    val total:Int,
    val current_page:Int,
    val data:MutableList<CommentYearData>
)
