/*
 * Keyword is fixed; query type and string coordinates stay reassignable after construction.
 */
package com.syvonor.hearing.request

data class SearchRequest(
    val keyword: String,
    var queryType: Int,
    var longitude: String,
    var latitude: String
)
