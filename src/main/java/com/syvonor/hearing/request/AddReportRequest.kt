/*
 * Carries a report's fields; only cateId has no null default.
 */
package com.syvonor.hearing.request

data class AddReportRequest(
    val reason:String? = null,
    val linkId: String? = null,
    val media:List<String>? = null,
    val content: String? = null,
    val cateId:Int,
)
