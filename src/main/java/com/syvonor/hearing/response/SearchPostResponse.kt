package com.syvonor.hearing.response

/**
 * 帖子搜索结果
 */
data class SearchPostResponse(
    val last_page: Int?,
    val per_page: Int?,
    val total: Int?,
    val current_page: Int?,
    val data: List<PostData>
)
