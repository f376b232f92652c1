/*
 * Holds the compare ID string from a save-compare-record response.
 */
package com.syvonor.hearing.response

data class SaveCompareRecordResponse(
    val spuCompareId: String
)
