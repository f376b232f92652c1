/*
 * Holds a list of MessageItem values with a flag, a number and two anchor strings, all optional.
 */
package com.syvonor.hearing.response

data class ChatListData(
    val data: List<MessageItem>? = null,
    val hasMore: Boolean? = null,
    val latest: Int? = null,
    val nextAnchor: String? = null,
    val prevAnchor: String? = null
)
