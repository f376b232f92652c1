/*
 * Wraps a list of CoinRecord with code, msg and timestamp, each defaulting to empty or zero.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class RecordResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("data") val data: List<CoinRecord> = emptyList(),
    @SerializedName("timestamp") val timestamp: Long = 0
)
