/*
 * Holds one evaluation record as an immutable value; being a data class, it gets equals, hashCode,
 * copy and toString generated from every constructor property.
 */
package com.syvonor.hearing.response

/**
 * Most properties are nullable, but readCount, createTime, collectionCount, commentCount,
 * anonymousRelease, seniorPeopleSay and spuStatus are not, so each must be given a non-null value
 * on construction.
 */
data class Evaluation(
	val evaluateId: String?,
	val storeId: String?,
	val storeName: String?,
	val username: String?,
	val uid: String?,
	val avatar: String?,
	val totalScore: Int?,
	val serviceScore: Int?,
	val deviceScore: Int?,
	val technicianEvaluates: List<TechnicianEvaluate>?,
	val content: String?,
	val readCount: Int,
	val createTime: String,
	val tagNameList: List<String>?,
	val mediaList: List<String>?,
	val hasThumbUp: Boolean?,
	val collectionCount: Int,
	val commentCount: Int,
	val isReply: Int?,
	val status: Int?,
	val type: Any?,
	val isDeleted: Int?,
	val isFollow: Any?,
	val isFollowed: Any?,
	val evaluateType: Int?,
	val postId: Int?,
	val brandName: String?,
	val seriesName: String?,
	val levelName: String?,
	val modelName: String?,
	val topicId: Int?,
	val topicName: String?,
	val likeCount: Int?,
	val modelId: Any?,
	val spuId: String?,
	val commentFirstPage: Any?,
	val anonymousRelease: String,
	val seniorPeopleSay: Int,
	val spuStatus: Int
)
