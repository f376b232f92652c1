/*
 * Wraps BalanceData with a code, a msg and a Long timestamp.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Only data lacks a default, so every construction must supply it.
 */
data class BalanceResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("data") val data: BalanceData,
    @SerializedName("timestamp") val timestamp: Long = 0L
)
