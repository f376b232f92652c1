/*
 * Describes coin and cash balances, the withdrawal amounts on offer, and whether withdrawing is
 * allowed, with a message.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Without arguments, it yields zero balances, no amounts and withdrawal disallowed.
 */
data class BalanceData(
    @SerializedName("listeningCoinBalance") val listeningCoinBalance: Int = 0,
    @SerializedName("cashBalance") val cashBalance: Double = 0.0,
    @SerializedName("withdrawAmounts") val withdrawAmounts: List<WithdrawAmount> = emptyList(),
    @SerializedName("canWithdraw") val canWithdraw: Boolean = false,
    @SerializedName("withdrawMessage") val withdrawMessage: String = "",
    @SerializedName("withDrawTimes") val withDrawTimes: Int = 0
)
