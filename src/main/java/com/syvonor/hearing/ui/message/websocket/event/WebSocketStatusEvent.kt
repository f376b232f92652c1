/*
 * Pairs a connection flag, false by default, with a required message string.
 */
package com.syvonor.hearing.ui.message.websocket.event

data class WebSocketStatusEvent(
    val isConnected: Boolean = false,
    val message: String // 接收到的WebSocket消息内容
)
