package com.syvonor.hearing.response

/**
 * 周接口返回
 */
data class GetCheckInWeeklyStatsResponse(
    val longestStreak: Int? = null,
    val monday: String? = null,
    val sunday: String? = null,
    val weekList: List<WeekDayData>? = null
)
