package com.syvonor.hearing.event

/**
 * 门店点评已更新，刷新点评列表
 */
data class UpdateStoreCommentEvent(val avatarUrl: String? = null)
