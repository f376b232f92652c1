/*
 * Holds one post as a flat, immutable record of its text, media, counters, location and viewer
 * flags, usable wherever a CommentListParentBean is expected.
 */
package com.syvonor.hearing.response

import com.syvonor.hearing.bean.CommentListParentBean

/**
 * Every property is nullable and has no default, so callers must pass each argument (null allowed)
 * and check for null on read; equality and copy cover all properties, including the untyped
 * voteInfo and author.
 */
data class PostData(
    val id: Int?,
    val uid: Int?,
    val topicId: Int?,
    val spuId: String?,
    val discussId: Int?,
    val discussList: List<DiscussItem>?,
    val voteId: Int?,
    val title: String?,
    val content: String?,
    val media: List<String>?,
    val readCount: Int?,
    val commentCount: Int?,
    val postTop: Int?,
    val seniorPeopleSay: Int?,
    val type: Int?,
    val address: String?,
    val longitude: Double?,
    val latitude: Double?,
    val createTime: String?,
    val collectionCount: Int?,
    val storeUpCount: Int?,
    val isThumb: Boolean?,
    val userInfo: UserInfo?,
    val discussTitle: String?,
    val isCollection: Boolean?,
    val isFollow: Boolean?,
    val voteInfo: Any?,
    val topicName: String?,
    val status: Int?,
    val cut: Int?,
    val brief: String?,
    val isPrivate: Int?,
    val author: Any?,
    val isAuthor: Boolean?,
    val postUrl: String?): CommentListParentBean
