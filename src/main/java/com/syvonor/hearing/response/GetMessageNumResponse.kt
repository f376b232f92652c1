/*
 * Holds unread-message counts and lists of article and chat messages, with every field defaulting
 * to zero or empty.
 */
package com.syvonor.hearing.response

data class GetMessageNumResponse(
    val allCount: Int = 0,
    val articleMsgList: List<ArticleMessage> = emptyList(),
    val chatMsgList: List<ChatMessageWrapper> = emptyList(),
    val comment: Int = 0,
    val follow: Int = 0,
    val systemUnreadCount: Int = 0,
    val thumbCount: Int = 0

)
