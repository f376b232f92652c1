/*
 * Bundles message text and a notify flag, plus an optional full message item and block content
 * that both default to null.
 */
package com.syvonor.hearing.ui.message.websocket.event

import com.syvonor.hearing.response.MessageItem

data class WebSocketMessageEvent(
    val message: String,
    val shouldShowNotification: Boolean, // 是否应该显示通知
    val data: MessageItem? = null,       // 完整的消息对象
    val blockContent: String? = null
)
