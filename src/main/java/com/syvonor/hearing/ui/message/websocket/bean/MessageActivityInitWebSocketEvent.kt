/*
 * Has no fields, so only its type carries any meaning.
 */
package com.syvonor.hearing.ui.message.websocket.bean

class MessageActivityInitWebSocketEvent
