/*
 * Holds one post's fields as an immutable value object; every property is nullable and defaults to
 * null, so an instance can be built from any subset of fields and each reader has to handle null.
 */
package com.syvonor.hearing.response

import java.io.Serializable

/**
 * Java serialization of an instance also writes topicInfo, userInfo and whatever objects voteInfo
 * and author hold at runtime, so those values must themselves be Serializable or writing throws
 * NotSerializableException.
 */
data class PostDetail(
    val id: Long? = null,
    val uid: Long? = null,
    val topicId: Long? = null,
    val discussId: Long? = null,
    val discussName: String? = null,
    val voteId: Long? = null,
    val title: String? = null,
    val content: String? = null,
    val media: List<String>? = null,
    val readCount: Int? = null,
    val postTop: Int? = null,
    val type: Int? = null,
    val address: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val createTime: String? = null,
    val collectionCount: Int? = null,
    val storeUpCount: Int? = null,
    val commentCount: Int? = null,
    val isCollection: Boolean? = null,
    val isFollow: Boolean? = null,
    val isThumb: Boolean? = null,
    val topicInfo: TopicInfo? = null,
    val userInfo: UserInfo? = null,
    val status: Int? = null,
    val cut: Int? = null,
    val voteInfo: Any? = null,
    val isVoteResult: Boolean? = null,
    val showType: String? = null,
    val rewardBtn: String? = null,
    val brief: String? = null,
    val isPrivate: Int? = null,
    val isAuthor: Boolean? = null,
    val author: Any? = null,
):Serializable
