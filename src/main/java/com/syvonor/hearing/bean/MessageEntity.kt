/*
 * Wraps a MessageItem with a type and an isSend flag that defaults to true.
 */
package com.syvonor.hearing.bean

import com.syvonor.hearing.response.MessageItem

data class MessageEntity(
    var type: String? = null,
    var data: MessageItem? = null,
    var isSend: Boolean = true
)
