package com.syvonor.hearing.response

/**
 * 描述: 获取申请信息返回对象
 */
data class GetEntryApplyInfoResponse(
    val msg: String? = null,
    val code: Int = 0,
    val data: GetEntryApplyInfoDetailResponse? = null
)
