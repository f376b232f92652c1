package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * 可选提现档位（元）；label 非空时显示为角标，例如 "限1次"
 */
data class WithdrawAmount(
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("label") val label: String = "",
    @SerializedName("show") val show: Boolean = false
)
