/*
 * Immutable value of ten nullable properties with no defaults, so every argument must be passed,
 * though each may be null.
 */
package com.syvonor.hearing.response

data class GetDiscussListResponse(
    val id: Int?,
    val uid: Int?,
    val topicId: Int?,
    val title: String?,
    val introduce: String?,
    val type: Int?,
    val imageUrl: String?,
    val readCount: Int?,
    val topType: Int?,
    val createTime: String?
)
