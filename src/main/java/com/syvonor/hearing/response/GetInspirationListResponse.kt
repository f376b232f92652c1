package com.syvonor.hearing.response

import com.syvonor.hearing.adapter.EnjoyCircleAdapterBean

/**
 * Description:灵感信息列表
 */
data class GetInspirationListResponse(
    val id: Int?,
    val title: String?,
    val introduce: String?,
    val imageUrl: String?
) : EnjoyCircleAdapterBean
