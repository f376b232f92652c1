/*
 * Pairs an evaluation tag name with its count, which defaults to zero.
 */
package com.syvonor.hearing.response

data class GetStoreEvaluateCountTagsResponse(
    //数量
    val count: Int? = 0,
    //标签名称
    val name: String
)
