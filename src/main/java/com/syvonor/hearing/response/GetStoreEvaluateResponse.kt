/*
 * Holds one store evaluation record (scores, text, media, tags, counts, follow state and product
 * names) as an immutable data class that can be passed wherever a CommentListParentBean is
 * expected. Every field is nullable, so callers must handle null for each value they read.
 */
package com.syvonor.hearing.response

import com.syvonor.hearing.bean.CommentListParentBean

/**
 * Every parameter defaults to null, so any subset can be supplied;
 * GetStoreEvaluateResponse(storeId = "7") leaves all other fields null. The generated equals,
 * hashCode and copy cover all listed properties. The fields typed Any? accept values of any type,
 * so readers must check the type before use.
 */
data class GetStoreEvaluateResponse(
    val evaluateId: String? = null,
    val storeId: String? = null,
    val storeName: String? = null,
    val username: String? = null,
    val uid: String? = null,
    val avatar: String? = null,
    val totalScore: Int? = null,
    val serviceScore: Int? = null,
    val deviceScore: Int? = null,
    val technicianEvaluates: List<TechnicianEvaluate>? = null,
    val content: String? = null,
    val readCount: Int? = null,
    val createTime: String? = null,
    val tagNameList: List<String>? = null,
    val mediaList: List<String>? = null,
    val hasThumbUp: Boolean? = null,
    val collectionCount: Int? = null,
    val commentCount: Int? = null,
    val isReply: Int? = null,
    val status: Int? = null,
    val type: Any? = null,
    val isDeleted: Int? = null,
    val isFollow: Boolean? = null,
    val isFollowed: Boolean? = null,
    val evaluateType: Any? = null,
    val postId: Any? = null,
    val brandName: String? = null,
    val seriesName: String? = null,
    val levelName: String? = null,
    val modelName: String? = null,
    val topicId: Any? = null,
    val topicName: String? = null,
    val likeCount: Any? = null,
    val modelId: Any? = null,
    val spuId: Any? = null,
    val commentFirstPage: Any? = null,
    val anonymousRelease: Int? = null,
    val seniorPeopleSay: Any? = null,
    val spuStatus: Any? = null,
    val address: String? = null
) : CommentListParentBean
