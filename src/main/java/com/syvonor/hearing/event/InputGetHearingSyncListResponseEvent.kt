package com.syvonor.hearing.event

import com.syvonor.hearing.response.GetHearingSyncListResponse
import java.io.Serializable

/**
 * 传递 new GetHearingSyncListResponse()
 */
data class InputGetHearingSyncListResponseEvent(
    val data: GetHearingSyncListResponse
) : Serializable
