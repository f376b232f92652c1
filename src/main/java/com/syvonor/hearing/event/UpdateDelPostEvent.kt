package com.syvonor.hearing.event

/**
 * 帖子已删除
 */
data class UpdateDelPostEvent(val postId: Int)
