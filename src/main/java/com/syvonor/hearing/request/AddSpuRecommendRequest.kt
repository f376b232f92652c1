package com.syvonor.hearing.request

/**
 * 添加推荐机型请求
 */
data class AddSpuRecommendRequest(
    val hearingArchivesId: Int? = null,
    val brandIds: List<Int>? = null,
    val recommendForEar:Int? = null,
    val questionId:Int? = null,
    val spuId:List<Int>? = null,
    val userId: Int? = null,
    val recommendId: Int? = null,
)
