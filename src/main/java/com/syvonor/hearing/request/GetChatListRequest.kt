/*
 * Holds pageNum and pageSize as integers and a sessionId string, all three required.
 */
package com.syvonor.hearing.request

data class GetChatListRequest(
    val pageNum: Int,
    val pageSize: Int,
    val sessionId: String,
)
