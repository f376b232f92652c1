/*
 * Holds one comment record with its store, brand, series, model and level names, content, image
 * URLs, scores and display flags.
 */
package com.syvonor.hearing.bean

/**
 * Most fields default to empty strings, zero or false, but status, storeId, anonymousRelease and
 * seniorPeopleSay have no defaults and must be passed.
 */
data class CommentItem(
	val id: String = "",
	val date: String = "",
	val year: String = "",
	val title: String = "",
	val storeName: String = "",
	val brandName: String = "",
	val seriesName: String = "",
	val modelName: String = "",
	val levelName: String = "",
	val content: String = "",
	val imageUrls: List<String> = emptyList(),
	val totalScore: Float = 0f,
	val createTime: String = "",
	val technicianScore: Float = 0f,
	val status: Int,
	val isLoading: Boolean = false,
	val from: String = "",
	val storeId: String,
	val anonymousRelease: String,
	val seniorPeopleSay: Int
)
