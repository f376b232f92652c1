/*
 * Carries one entry of a store's friend list, including session, last message, unread count and
 * hidden flag.
 */
package com.syvonor.hearing.response

/**
 * Every field defaults to null, so any value that is not supplied stays null.
 */
data class GetStoreFriedListResponse(
    val id: Long? = null,
    val friend_id:String ?= null,
    val notation:String ?= null,
    val session_id:String ?= null,
    val last_message:String ?= null,
    val unread:Int ?= null,
    val is_hidden:Boolean ?= null,
    val update_time:String ?= null,
    val type:Int ?= null,
    val avatar:String ?= null,
)
