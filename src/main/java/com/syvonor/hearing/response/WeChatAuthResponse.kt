/*
 * Gson maps just the errcode and errmsg keys of a JSON reply onto this holder.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class WeChatAuthResponse(
    @SerializedName("errcode")
    val errCode: Int,
    @SerializedName("errmsg")
    val errMsg: String
)
