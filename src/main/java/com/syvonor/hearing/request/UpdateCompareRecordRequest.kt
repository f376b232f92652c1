/*
 * Pairs a spuCompareId with a list of spuIds, neither nullable.
 */
package com.syvonor.hearing.request

data class UpdateCompareRecordRequest(
    val spuCompareId: String,
    val spuIds: List<String>
)
