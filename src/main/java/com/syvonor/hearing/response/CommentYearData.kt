/*
 * Pairs a year string with the Evaluation entries listed under it.
 */
package com.syvonor.hearing.response

data class CommentYearData(
    val data: List<Evaluation>,
    val year: String,
)
