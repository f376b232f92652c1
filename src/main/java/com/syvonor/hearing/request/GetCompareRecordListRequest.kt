/*
 * Pairs a required userId string with an optional hearingArchivesId that defaults to null.
 */
package com.syvonor.hearing.request

data class GetCompareRecordListRequest(
    val userId: String,
    val hearingArchivesId: String? = null
)
