/*
 * Requires a String userId, a Long spuId and an Int modelId.
 */
package com.syvonor.hearing.request

data class GetSpuDetailRequest(
    val userId: String,
    val spuId: Long,
    val modelId: Int
)
