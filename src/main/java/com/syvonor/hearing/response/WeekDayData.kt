package com.syvonor.hearing.response

/**
 * 一周中的一天：是否已打卡、是否补签
 */
data class WeekDayData(
    val date: String? = null,
    val checked: Boolean? = null,
    val retroactive: Boolean? = null
)
