/*
 * Pairs one ChatMessage with a User and a count, each defaulting to an empty instance.
 */
package com.syvonor.hearing.response

data class ChatMessageWrapper(
    val count:Int = 0,
    val msg:ChatMessage = ChatMessage(),
    val userInfo:User = User()
)
