package com.syvonor.hearing.response

import com.syvonor.hearing.request.ShareRequest

/**
 * Every field has a default, so a partial payload still builds; sendState starts as SEND_SUCCESS
 * and showTime as false.
 */
data class MessageItem(
    val id: String? = null,
    var sessionId: String? = null,
    var senderId: String? = null,
    var receiverId: String? = null,
    var sendTime: String? = null,
    var content: String? = null,
    var messageType: String? = null,
    val isWithdrawn: Int? = null,
    val updateTime: String? = null,
    var contentItem: ShareRequest? = null,

    var sendState: SendState = SendState.SEND_SUCCESS,
    var showTime: Boolean = false
)
