/*
 * Requires a page number; the keyword defaults to an empty string.
 */
package com.syvonor.hearing.request

data class SearchPostRequest(
    val page: Int,
    val keyword: String =""
)
