package com.syvonor.hearing.response

/**
 * 活动列表响应的数据类
 */
data class GetActivityListResponse(
    val activityId: Int? = null,
    val activityName: String? = null,
    val distance: Any? = null,
    val activityFee: Double? = null,
    val activityLocation: String? = null,
    val activityPromotionalImages: List<String>? = null,
    val activityStartTime: String? = null,
    val status: Int? = null
)
