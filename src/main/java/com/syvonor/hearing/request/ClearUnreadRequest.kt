/*
 * Pairs two integer ids, myId and friendId; both are required and have no defaults.
 */
package com.syvonor.hearing.request

data class ClearUnreadRequest(
    val myId: Int,
    val friendId: Int,
)
