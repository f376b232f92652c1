/*
 * Carries one followed user's data; every field may be null except username, which must always be
 * given.
 */
package com.syvonor.hearing.response

data class MyFollowResponse(
    /**
     * 用户id
     */
    val uid: Int?,
    /**
     * 用户头像
     */
    val avatar: String?,
    /**
     * 是否有新帖子
     */
    val hasNotReadNewPost: Boolean?,
    val bothFollow: Boolean?,
    /**
     * 用户名
     */
    val username: String,
    val operateId: Int?
)
