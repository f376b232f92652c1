/*
 * Recipient id is required; title defaults to empty, content to one space.
 */
package com.syvonor.hearing.request

data class SendMessageRequest(
    val toUid: String,
    val title: String = "",
    val content: String = " "
)
