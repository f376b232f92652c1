/*
 * Wraps an AudioData payload together with a numeric code and msg text.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class AudioResponse(
    @SerializedName("msg") val msg: String,
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: AudioData
)
