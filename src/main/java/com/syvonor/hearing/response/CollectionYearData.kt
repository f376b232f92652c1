/*
 * Gson-parsed group of CollectionItem entries listed under one year.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class CollectionYearData(
    @SerializedName("year") val year: String,
    @SerializedName("items") val items: List<CollectionItem>
)
