/*
 * Holds one post as an immutable value with its nested Discuss list and UserInfo; Any? fields may
 * carry any value or null, so readers must check the type before use.
 */
package com.syvonor.hearing.response

/**
 * The generated equals, hashCode, copy and componentN functions cover every property here, so
 * reordering them shifts destructuring.
 */
data class Post(
    val id: Int,
    val uid: Int,
    val topicId: Int,
    val spuId: String,
    val discussId: Int,
    val discussList: List<Discuss>?,
    val voteId: Any?,
    val title: String,
    val content: String,
    val media: List<String>,
    val readCount: Int,
    val commentCount: Int,
    val postTop: Int,
    val seniorPeopleSay: Int,
    val type: Int,
    val address: String?,
    val longitude: Double,
    val latitude: Double,
    val createTime: String,
    val collectionCount: Int,
    val storeUpCount: Int,
    val isThumb: Any?,
    val userInfo: UserInfo,
    val discussTitle: String?,
    val isCollection: Boolean,
    val isFollow: Boolean,
    val voteInfo: Any?,
    val topicName: String,
    val status: Int,
    val cut: Int,
    val brief: String,
    val isPrivate: Int,
    val author: Any?,
    val isAuthor: Any?,
    val postUrl: Any?
)
