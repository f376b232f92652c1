/*
 * Carries the identifiers needed to save one product model to a user's comparison list.
 */
package com.syvonor.hearing.request

data class SaveCompareList(
    val userId: String, // 用户id
    val modelId: String, // 对比商品型号id
    val spuId: String, // 商品id
    val hearingArchivesId: String? = null, // 听力档案id（非必传）
    val recommendDescId: String? = null // 商品分享描述id（非必传）
)
