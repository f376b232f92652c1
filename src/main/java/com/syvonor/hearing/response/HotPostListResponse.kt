/*
 * Paged hot-post list payload whose fields stay null unless supplied, so callers must null-check
 * them.
 */
package com.syvonor.hearing.response

data class HotPostListResponse(
    val total: Int? = null,
    val per_page: Int? = null,
    val last_page: Int? = null,
    val current_page: Int? = null,
    val page: Int? = null,
    val data: List<HotPostListDetail>? = listOf()
)
