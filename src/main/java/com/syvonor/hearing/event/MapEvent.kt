package com.syvonor.hearing.event

import com.syvonor.hearing.response.HistoryAndLocationBean

/**
 * 地图坐标
 */
data class MapEvent(
    val bean: HistoryAndLocationBean
)
