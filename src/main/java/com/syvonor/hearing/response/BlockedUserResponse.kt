/*
 * Profile of one blocked user; only username is non-null, other fields may be null.
 */
package com.syvonor.hearing.response

data class BlockedUserResponse (
    val uid: Int?,
    val avatar: String?,
    val username: String,
    val operateId: Int?,
    val intro: String?
)
