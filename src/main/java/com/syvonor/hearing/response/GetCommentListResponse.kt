/*
 * One page of comment results, with total, page size and page numbers.
 */
package com.syvonor.hearing.response

data class GetCommentListResponse(
    val total: Int? = null,
    val per_page: Int? = null,
    val last_page: Int? = null,
    val current_page: Int? = null,
    val data: List<GetCommentListBean>? = null,
)
