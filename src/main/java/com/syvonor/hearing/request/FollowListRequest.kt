/*
 * Page defaults to 1 but comes first, so a call that omits it must pass uid by name.
 */
package com.syvonor.hearing.request

data class FollowListRequest (
    val page: Int = 1,
    val uid: String,
        )
