/*
 * Bundles a code and msg with a CollectionResult; each field is read from the same-named JSON key.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class MyCollectionResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String,
    @SerializedName("result") val result: CollectionResult
)
