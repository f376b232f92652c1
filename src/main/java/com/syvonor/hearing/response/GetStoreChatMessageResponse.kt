/*
 * Holds one store chat session record; every field is nullable and defaults to null, so any subset
 * of values can construct it.
 */
package com.syvonor.hearing.response

data class GetStoreChatMessageResponse(
    val id: Int? = null,
    val friend_id: String? = null,
    val notation: String? = null,
    val session_id: String? = null,
    val last_message: String? = null,
    val unread: Int? = null,
    val is_hidden: Boolean? = null,
    val update_time: String? = null,
    val type: Int? = null,
    val avatar: String? = null
)
