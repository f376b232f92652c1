/*
 * Holds one coin record entirely as strings; since every field has a default, Gson keeps empty
 * strings, and "0.00" for amount, when the JSON omits a key.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class CoinRecord(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("amount")
    val amount: String = "0.00",
    @SerializedName("source")
    val source: String = "",
    @SerializedName("createTime")
    val createTime: String = ""
)
