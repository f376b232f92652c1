/*
 * Holds the two integers recommendForEar and recommendId as one immutable value.
 */
package com.syvonor.hearing.request

data class GetSpuRecommendRequest(
    val recommendForEar: Int,
    val recommendId: Int
)
