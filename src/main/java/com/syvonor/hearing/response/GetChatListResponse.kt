/*
 * Pairs a session id with a page of chat records.
 */
package com.syvonor.hearing.response

data class GetChatListResponse(
    val sessionId: String,
    val pageInfo: GetChatListDetail
)
