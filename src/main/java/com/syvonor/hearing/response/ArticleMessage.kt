/*
 * Holds one post-related message between two user ids, plus a nested User record.
 */
package com.syvonor.hearing.response

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class ArticleMessage(
    val content: String? = null,
    val createTime: String? = null,
    val fromUid: Int = 0,
    val mid: Int = 0,
    val postId: Int = 0,
    val status: Int = 0,
    val title: String? = null,
    val toUid: Int = 0,
    val type: Int = 0,
    val userInfo: User = User()
)
