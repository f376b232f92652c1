package com.syvonor.hearing.util

/**
 * 话题空间
 */
data class Topic(
    val name: String?,
    val key: String?,
    val imgKey: String? = null,
    val topicId: Int?,
    val dsc: String?
)
