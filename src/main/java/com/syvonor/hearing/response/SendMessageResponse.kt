/*
 * Describes one sent message; every field is nullable and defaults to null, so any value may be
 * absent.
 */
package com.syvonor.hearing.response

data class SendMessageResponse(
    val id: Long? = null,
    val sessionId: String? = null,
    val senderId: String? = null,
    val receiverId: String? = null,
    val sendTime: String? = null,
    val content: String? = null,
    val messageType: String? = null,
    val isWithdrawn: Int? = null,
    val updateTime: String? = null
)
