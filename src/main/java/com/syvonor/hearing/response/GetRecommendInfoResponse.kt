/*
 * Holds one recommendation entry with a nullable creation time, id and list of
 * GetSpuRecommendResponse items, plus two mutable flags, isTitle and isSelect, that start false.
 */
package com.syvonor.hearing.response

data class GetRecommendInfoResponse(
    val createTime: String? = null,
    val spuRecommendId: String? = null,
    val spuRecommendDesc: List<GetSpuRecommendResponse>? = emptyList(),
    var isTitle :Boolean = false,
    var isSelect :Boolean = false
) {

}
