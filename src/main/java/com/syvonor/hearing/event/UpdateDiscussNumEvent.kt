package com.syvonor.hearing.event

/**
 * 帖子评论数 +1（isAdd）或 -1
 */
data class UpdateDiscussNumEvent(val postid: Int, val isAdd: Boolean = true)
