package com.syvonor.hearing.response

/**
 * 差评申诉列表项。auditStatus: 0 处理中, 1 已完成, 2 被驳回.
 */
data class AppealsResponse(
    val id: Int? = null,
    val storeId: Int? = null,
    val evaluateId: Int? = null,
    val appealReason: String? = null,
    val auditStatus: Int? = null,
    val remark: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null
)
