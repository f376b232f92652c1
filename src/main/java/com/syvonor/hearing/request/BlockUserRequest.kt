package com.syvonor.hearing.request

/**
 * 屏蔽用户 请求实体
 *
 * @property uid 屏蔽用户id
 * @property topicId 当前帖子id
 */
data class BlockUserRequest(
    val topicId:Int,
    val uid:Int
)
