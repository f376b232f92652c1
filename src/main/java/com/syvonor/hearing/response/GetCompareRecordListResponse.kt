/*
 * Carries a comparison record's id, date and details, all defaulting to null; only its two flags,
 * false by default, can change.
 */
package com.syvonor.hearing.response

data class GetCompareRecordListResponse(
    val spuCompareId: String?=null,
    val spuCompareDate: String?=null,
    val spuCompareDetailVoList: List<CompareDetailVoList>?=null,
    var isTitle:Boolean=false,
    var isSelect:Boolean=false
)
