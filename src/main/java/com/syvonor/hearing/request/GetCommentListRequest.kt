/*
 * Holds an id, a page number and an optional page size.
 */
package com.syvonor.hearing.request

data class GetCommentListRequest(
    val id: Int,
    val page: Int,
    val pageSize: Int? = null
)
