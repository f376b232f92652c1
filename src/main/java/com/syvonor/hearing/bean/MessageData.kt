/*
 * One message's sender, receiver, session, content, type and send time, all nullable and
 * defaulting to null.
 */
package com.syvonor.hearing.bean

data class MessageData(
    val senderId: String? = null,
    val receiverId: String? = null,
    val content: String? = null,
    val messageType: String? = null,
    val sessionId: String? = null,
    val sendTime: String? = null
)
