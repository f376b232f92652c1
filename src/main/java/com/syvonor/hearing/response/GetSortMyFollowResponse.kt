/*
 * Pairs a nullable string key with a nullable list of UserItem entries, both defaulting to null.
 */
package com.syvonor.hearing.response

data class GetSortMyFollowResponse(
    val value: List<UserItem>? = null,
    val key: String? = null
)
