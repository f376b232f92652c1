package com.syvonor.hearing.event

/**
 * 用户消息未读
 */
data class MessageUnReadCountEvent(
    val count: Int
)
