/*
 * Holds one listening-activity entry, with each field bound by Gson to its own JSON name.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Only key is var, so callers can reassign it after parsing.
 */
data class QueryListeningActivityResponse(
    @SerializedName(value = "id")
    val id: Int? = null,
    @SerializedName(value = "key")
    var key: String? = null,
    @SerializedName(value = "img")
    val img: ImageData? = null,
    @SerializedName(value = "link")
    val link: String? = null,
    @SerializedName(value = "btn1")
    val btn1: String? = null,
    @SerializedName(value = "btn2")
    val btn2: String? = null,
    @SerializedName(value = "status")
    val status: String? = null,
)
