/*
 * Bundles an integer type, a string id and an integer uid as one immutable value.
 */
package com.syvonor.hearing.request

data class GetStoreIsCollectRequest(
    val type: Int,
    val id: String,
    val uid:Int
)
