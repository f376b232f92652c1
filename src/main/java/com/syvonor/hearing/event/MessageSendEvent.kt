package com.syvonor.hearing.event

import com.syvonor.hearing.request.ShareRequest

/**
 * 发送消息通知列表界面
 */
data class MessageSendEvent(
    val request: ShareRequest,
    val type:String,
    var isSend:Boolean = true
)
