/*
 * Holds one post record as an immutable value with twenty-seven nullable properties, each
 * defaulting to null, so an instance can be built with no arguments or any subset of named ones.
 */
package com.syvonor.hearing.response

/**
 * Generated equals, hashCode, toString and copy cover every property, including createTime and
 * updateTime, which are kept as strings.
 */
data class GetDiscussLastPostResponse(
    val id: Int? = null,
    val uid: Int? = null,
    val topicId: Int? = null,
    val discussId: Int? = null,
    val voteId: Int? = null,
    val spuId: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val media: String? = null,
    val readCount: Int? = null,
    val likeCount: Int? = null,
    val commentCount: Int? = null,
    val postTop: Int? = null,
    val seniorPeopleSay: Int? = null,
    val type: Int? = null,
    val address: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val status: Int? = null,
    val cut: Int? = null,
    val pay: Int? = null,
    val brief: String? = null,
    val isPrivate: Int? = null,
    val author: String? = null,
    val postUrl: String? = null
)
