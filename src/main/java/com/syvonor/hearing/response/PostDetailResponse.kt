/*
 * Holds one post's details, including its counts, flags, location, author and topic data, as a
 * data class whose constructor properties drive equals, hashCode and copy; implementing
 * CommentListParentBean lets it stand wherever that type is expected.
 */
package com.syvonor.hearing.response

import com.syvonor.hearing.bean.CommentListParentBean

/**
 * Every property is nullable, so readers must handle null for any field; media alone is var and
 * can be replaced after construction.
 */
data class PostDetailResponse(
    val id: Int?,
    val uid: Int?,
    val topicId: Int?,
    val spuId: String?,
    val discussId: Int?,
    val discussList: List<DiscussItem>?,
    val voteId: Int?,
    val title: String?,
    val content: String?,
    var media: List<String>?,
    val readCount: Int?,
    val commentCount: Int?,
    val collectionCount: Int?,
    val storeUpCount: Int?,
    val postTop: Int?,
    val seniorPeopleSay: Int?,
    val type: Int?,
    val address: String?,
    val longitude: Double?,
    val latitude: Double?,
    val createTime: String?,
    val isThumb: Boolean?,
    val isCollection: Boolean?,
    val userInfo: UserInfo?,
    val discussTitle: String?,
    val isFollow: Boolean?,
    val isFollowed: Boolean?,
    val voteInfo: Any?,
    val topicName: String?,
    val topicInfo: TopicInfo?,
    val status: Int?,
    val cut: Int?,
    val brief: String?,
    val isPrivate: Int?,
    val author: Any?,
    val isAuthor: Boolean?,
    val postUrl: String?,
    val showType: String?,
    val rewardBtn: String?
) : CommentListParentBean
