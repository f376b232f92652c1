package com.syvonor.hearing.event

/**
 * 点评筛选条件：星级、是否回复、时间段。A filter left null keeps its last value in the list.
 */
data class StoreCommentChangeTypeEvent(
    private val star: String? = null,
    private val reply: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
) {
    val stars: String? get() = star
    val isReply: String? get() = reply
}
