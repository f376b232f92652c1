/*
 * Holds one calendar cell's check-in state, including streak markers, crystal make-up use, and
 * blank-cell flag.
 */
package com.syvonor.hearing.view.calendar

data class CheckInDay(
    val day: Int,                   // 日期 (1-31)
    val isChecked: Boolean = false, // 是否已签到
    val isStartDay: Boolean = false, // 是否是周期起始日
    val isEndDay: Boolean = false,   // 是否是周期结束日
    val useCrystal: Boolean = false, // 是否使用了水晶补签
    val streakCount: Int = 0,       // 连续签到天数
    val isToday: Boolean = false,    // 是否是今天
    val isEmpty: Boolean = false     // 是否是空白格子
)
