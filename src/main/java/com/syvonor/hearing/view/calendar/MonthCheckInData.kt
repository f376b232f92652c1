/*
 * Bundles one month's day entries with its cumulative check-in and crystal counts.
 */
package com.syvonor.hearing.view.calendar

data class MonthCheckInData(
    val year: Int,
    val month: Int,                 // 1-12
    val days: List<CheckInDay>,     // 该月所有日期的数据
    val totalCheckInDays: Int,      // 累计签到天数
    val crystalUsageCount: Int      // 水晶使用次数
)
