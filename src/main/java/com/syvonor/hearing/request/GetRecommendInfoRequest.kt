/*
 * Carries one required hearingArchivesId typed as Int, whereas GetCompareRecordListRequest uses
 * String.
 */
package com.syvonor.hearing.request

data class GetRecommendInfoRequest(
    val hearingArchivesId: Int
)
