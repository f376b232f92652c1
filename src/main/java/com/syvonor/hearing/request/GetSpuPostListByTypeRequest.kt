/*
 * Requires Int spuId, page and type, while GetSpuDetailRequest types spuId as Long.
 */
package com.syvonor.hearing.request

data class GetSpuPostListByTypeRequest(
    val spuId: Int,
    val page: Int,
    val type: Int
)
