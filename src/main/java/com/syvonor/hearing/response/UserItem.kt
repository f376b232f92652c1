/*
 * Carries one user list entry; every field is nullable and defaults to null.
 */
package com.syvonor.hearing.response

data class UserItem(
    val uid: Long? = null,
    val username: String? = null,
    val avatar: String? = null,
    val hasNotReadNewPost: Boolean? = null,//是否有新的发言
    val bothFollow: Boolean? = null //相互关注
)
