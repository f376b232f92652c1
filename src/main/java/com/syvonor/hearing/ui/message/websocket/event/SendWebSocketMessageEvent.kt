package com.syvonor.hearing.ui.message.websocket.event

/**
 * 经 WebSocketService 发送的一帧消息（JSON 字符串）
 */
data class SendWebSocketMessageEvent(val message: String)
