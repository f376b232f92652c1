/*
 * Holds the check-in status payload read through Gson field names and turns its day list into
 * MonthCheckInData for a calendar view. toMonthCheckInData parses the year and month from its
 * argument and then walks checkInList in order. For each item it builds one CheckInDay with a
 * running streak count and flags for whether that item opens or closes a run of checked-in days.
 * The streak count and the boundary flags depend on the list order, since they compare each item
 * with its neighbours.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName
import com.syvonor.hearing.view.calendar.CheckInDay
import com.syvonor.hearing.view.calendar.MonthCheckInData
import java.util.Calendar

/**
 * 获取签到状态响应
 */
data class GetCheckInStatusResponse(
    @SerializedName("currentStreak")
    val currentStreak: Int? = null,
    @SerializedName("longestStreak")
    val longestStreak: Int? = null,
    @SerializedName("totalDays")
    val totalDays: Int? = null,
    @SerializedName("crystalSpent")
    val crystalSpent: Int? = null,
    @SerializedName("lastCheckinDate")
    val lastCheckinDate: String? = null,
    @SerializedName("rankPercent")
    val rankPercent: Any? = null,
    @SerializedName("checkInToday")
    val checkInToday: Boolean = false,
    @SerializedName("checkInList")
    val checkInList: List<CheckInItem>? = null
) {
    private fun getStartState(index: Int, checkInItem: CheckInItem): Boolean {
        return if (index == 0) {
            (checkInItem.isCheckedIn ?: 0) != 0
        } else {
            (checkInList?.get(index - 1)?.isCheckedIn ?: 0) != 0
        }
    }

    private fun getEndState(index: Int, checkInItem: CheckInItem): Boolean {
        return if (index == (checkInList?.size ?: 1) - 1) {
            (checkInItem.isCheckedIn ?: 0) != 0
        } else {
            (checkInList?.get(index + 1)?.isCheckedIn ?: 0) != 0
        }
    }

    /**
     * 转换为MonthCheckInData对象
     * @param yearMonthDay 年月日，格式为"yyyy-MM"
     */
    fun toMonthCheckInData(yearMonthDay: String): MonthCheckInData {
        // For example, "2025-02" gives year 2025 and month 2. A part that is not a number falls
        // back to the current year or the current 1-based month.
        val parts = yearMonthDay.split("-")
        val year = parts.firstOrNull()?.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR)
        val month = parts.lastOrNull()?.toIntOrNull() ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
        return MonthCheckInData(
            year = year,
            month = month,
            totalCheckInDays = totalDays ?: 0,
            crystalUsageCount = crystalSpent ?: 0,
            days = run {
                val list = mutableListOf<CheckInDay>()

                val currentDate = Calendar.getInstance()
                val currentYear = currentDate.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so one is added to match the 1-based parsed month.
                val currentMonth = currentDate.get(Calendar.MONTH) + 1
                val currentDay = currentDate.get(Calendar.DAY_OF_MONTH)

                // This local shadows the currentStreak property and counts consecutive checked-in
                // items ending at the current one.
                var currentStreak = 0
                checkInList?.forEachIndexed { index, checkInItem ->
                    val isCheckedIn = (checkInItem.isCheckedIn ?: 0) != 0
                    // checkInDate可能是完整日期格式如"2025-02-02"，需要提取日期
                    val checkInDate = checkInItem.checkInDate ?: ""
                    // "2025-02-07" yields 7, a bare "7" yields 7, and an empty or non-numeric date
                    // yields 0.
                    val day = if (checkInDate.contains("-")) {
                        // 提取日期部分
                        checkInDate.substringAfterLast("-").toIntOrNull() ?: 0
                    } else {
                        checkInDate.toIntOrNull() ?: 0
                    }

                    // 更新当前连续天数
                    if (isCheckedIn) {
                        currentStreak++
                    } else {
                        currentStreak = 0
                    }

                    // For isCheckedIn flags [1,1,0,1], starts fall at indexes 0 and 3, ends at 1
                    // and 3, and streak counts run 1,2,0,1. A lone checked day is both start and
                    // end.
                    val isStartOfStreak = isCheckedIn && (
                            // 如果是列表第一个项目，或者前一天没有签到
                            index == 0 || (checkInList[index - 1].isCheckedIn ?: 0) == 0
                            )

                    val isEndOfStreak = isCheckedIn && (
                            // 如果是列表最后一个项目，或者后一天没有签到
                            index == checkInList.size - 1 || (checkInList[index + 1].isCheckedIn ?: 0) == 0
                            )

                    // 检查是否为今天
                    val isToday = year == currentYear && month == currentMonth && day == currentDay

                    // isToday compares the requested year and month, so it can only be true when
                    // the current month is shown. useCrystal is set only when isRetroactive is
                    // exactly 1.
                    list.add(
                        CheckInDay(
                            day = day,
                            isChecked = isCheckedIn,
                            isStartDay = isStartOfStreak,
                            isEndDay = isEndOfStreak,
                            useCrystal = checkInItem.isRetroactive == 1,
                            streakCount = currentStreak,
                            isToday = isToday
                        )
                    )
                }

                list
            }
        )
    }
}
