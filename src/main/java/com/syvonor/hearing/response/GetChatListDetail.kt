/*
 * One page of chat message records with paging counters; every field except orders may be null.
 */
package com.syvonor.hearing.response

data class GetChatListDetail(
    val records: List<MessageItem>?=null,
    val total: Int?=null,
    val size: Int?=null,
    val current: Int?=null,
    val orders:List<Any> = emptyList(),
    val hitCount : Boolean?=null,
    val searchCount: Boolean?=null,
    val pages: Int?=null
)
