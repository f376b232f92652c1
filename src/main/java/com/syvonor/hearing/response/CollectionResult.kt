/*
 * One page of a paged collection list; Gson maps snake_case keys such as last_page onto these
 * fields, and the entries are grouped by year.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class CollectionResult(
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("data") val data: List<CollectionYearData>
)
