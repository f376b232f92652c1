/*
 * Gson-mapped image URL with optional width and height, each null when absent.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class ImageData(
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null
)
