/*
 * Wraps message text and a notify flag, both private to the class.
 */
package com.syvonor.hearing.ui.message.websocket.bean

data class WebSocketMessageEvent(
    private val message: String,
    private val shouldShowNotification: Boolean // 是否应该显示通知
)
