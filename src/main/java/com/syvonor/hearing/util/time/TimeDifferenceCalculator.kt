/*
 * Parses "yyyy-MM-dd HH:mm:ss" strings as local times in the system default zone. It then either
 * builds display text for an activity's start and end, or measures durations between two parsed
 * times or between now and a target. Each public method parses its own input and catches
 * exceptions itself, so errors come back as a message string, an Error result or a Result.failure
 * instead of being thrown. formatActivityTimeInfo calls formatActivityTime for its display text,
 * so those inputs are parsed twice. The formatters and zone are shared read-only values created
 * once with the object.
 */
package com.syvonor.hearing.util.time

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

object TimeDifferenceCalculator {

    // 时间格式化工具
    private val DATE_TIME_FORMATTER: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    /**
     * Month and day are zero-padded to two digits, and the Chinese year, month and day characters
     * are literal text in the pattern.
     */
    private val DATE_FORMATTER: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy年MM月dd日")
    private val TIME_FORMATTER: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm")
    /**
     * Locale.CHINA makes the full weekday name come out in Chinese whatever the device locale is.
     */
    private val WEEK_DAY_FORMATTER: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEEE", Locale.CHINA)  // 显示的是星期几

    // 默认时区
    private val DEFAULT_ZONE: ZoneId = ZoneId.systemDefault()

    // ---------------------------------------- 活动时间展示功能 ----------------------------------------

    data class ActivityTimeInfo(
        val isSameDay: Boolean,       // 是否同一天
        val displayText: String,      // 展示用的完整文本
        val startDate: String,        // 开始日期
        val startWeekDay: String,     // 开始星期
        val startTime: String,        // 开始时间
        val endDate: String,          // 结束日期
        val endWeekDay: String,       // 结束星期
        val endTime: String           // 结束时间
    )

    /**
     * 格式化活动时间展示
     * @param startTimeStr 活动开始时间（格式：yyyy-MM-dd HH:mm:ss）
     * @param endTimeStr 活动结束时间（格式：yyyy-MM-dd HH:mm:ss）
     * @return 格式化后的时间文本
     */
    fun formatActivityTime(startTimeStr: String, endTimeStr: String): String {
        // Input without the seconds field, or with any other layout, fails to parse and lands in
        // the DateTimeParseException branch below.
        return try {
            val startDateTime = LocalDateTime.parse(startTimeStr, DATE_TIME_FORMATTER)
                .atZone(DEFAULT_ZONE)
            val endDateTime = LocalDateTime.parse(endTimeStr, DATE_TIME_FORMATTER)
                .atZone(DEFAULT_ZONE)

            val startLocalDate = startDateTime.toLocalDate()
            val endLocalDate = endDateTime.toLocalDate()

            // This compares calendar dates, not the length of the span, so an activity that ends
            // at 00:00 the next day takes the two-line branch.
            if (startLocalDate == endLocalDate) {
                // 同一天：{开始日期} {开始星期} {开始时间}-{结束时间}
                val datePart = startDateTime.format(DATE_FORMATTER)
                val weekDay = startDateTime.format(WEEK_DAY_FORMATTER)  // 开始时间的星期
                val startTimePart = startDateTime.format(TIME_FORMATTER)
                // Only the clock time of the end is shown, because the date and weekday match the
                // start.
                val endTimePart = endDateTime.format(TIME_FORMATTER)

                "$datePart $weekDay $startTimePart-$endTimePart"
            } else {
                // 跨天：换行显示
                val startDatePart = startDateTime.format(DATE_FORMATTER)
                // In the cross-day branch each line carries its own date, weekday and time, joined
                // with a newline.
                val startWeekDay = startDateTime.format(WEEK_DAY_FORMATTER)  // 开始星期
                val startTimePart = startDateTime.format(TIME_FORMATTER)

                val endDatePart = endDateTime.format(DATE_FORMATTER)
                val endWeekDay = endDateTime.format(WEEK_DAY_FORMATTER)  // 结束星期
                val endTimePart = endDateTime.format(TIME_FORMATTER)

                "活动开始：$startDatePart $startWeekDay $startTimePart\n" +
                        "活动结束：$endDatePart $endWeekDay $endTimePart"
            }
        } catch (e: DateTimeParseException) {
            "时间格式错误，请使用\"yyyy-MM-dd HH:mm:ss\"格式"
        } catch (e: Exception) {
            "时间格式化失败：${e.message ?: "未知错误"}"
        }
    }

    /**
     * 格式化活动时间展示（返回结构化数据）
     */
    fun formatActivityTimeInfo(startTimeStr: String, endTimeStr: String): ActivityTimeInfo {
        return try {
            val startDateTime = LocalDateTime.parse(startTimeStr, DATE_TIME_FORMATTER)
                .atZone(DEFAULT_ZONE)
            val endDateTime = LocalDateTime.parse(endTimeStr, DATE_TIME_FORMATTER)
                .atZone(DEFAULT_ZONE)

            // This is the same calendar-date comparison formatActivityTime uses, so isSameDay
            // agrees with the layout of displayText.
            val isSameDay = startDateTime.toLocalDate() == endDateTime.toLocalDate()
            // Both strings have already parsed by this point, so this call returns formatted text
            // rather than one of its error messages.
            val displayText = formatActivityTime(startTimeStr, endTimeStr)

            ActivityTimeInfo(
                isSameDay = isSameDay,
                displayText = displayText,
                startDate = startDateTime.format(DATE_FORMATTER),
                startWeekDay = startDateTime.format(WEEK_DAY_FORMATTER),
                startTime = startDateTime.format(TIME_FORMATTER),
                endDate = endDateTime.format(DATE_FORMATTER),
                endWeekDay = endDateTime.format(WEEK_DAY_FORMATTER),
                endTime = endDateTime.format(TIME_FORMATTER)
            )
        } catch (e: Exception) {
            // Every failure, parse or otherwise, gives this fixed text with blank parts, so
            // callers should check displayText or the empty fields rather than isSameDay alone.
            ActivityTimeInfo(
                isSameDay = false,
                displayText = "时间格式化失败",
                startDate = "",
                startWeekDay = "",
                startTime = "",
                endDate = "",
                endWeekDay = "",
                endTime = ""
            )
        }
    }

    // ---------------------------------------- 时间计算功能 ----------------------------------------

    /**
     * 计算时间差结果（支持任意时间比较）
     */
    sealed class TimeDiffResult {
        data class Success(
            val days: Long,    // 相差多少天
            val hours: Long,   // 扣除天数后剩余的小时数
            val minutes: Long, // 扣除天数和小时后剩余的分钟数
            val seconds: Long  // 扣除天数、小时和分钟后剩余的秒数
        ) : TimeDiffResult()

        data class Error(val message: String) : TimeDiffResult()
    }

    /**
     * 计算目标时间相对于当前时间的天数
     */
    fun calculateDayDifference(targetTimeStr: String): Result<Long> {
        return try {
            val targetDateTime = LocalDateTime.parse(targetTimeStr, DATE_TIME_FORMATTER)
                .atZone(DEFAULT_ZONE)
            val currentDateTime = LocalDateTime.now().atZone(DEFAULT_ZONE)
            // The Duration is negative when the target is in the past, and toDays truncates toward
            // zero. A target 36 hours ahead gives 1, 36 hours behind gives -1, and anything under
            // 24 hours either way gives 0.
            val duration = Duration.between(currentDateTime, targetDateTime)
            val days = duration.toDays()
            Result.success(days)
        } catch (e: DateTimeParseException) {
            // The original parse message is dropped and replaced with a fixed format hint.
            Result.failure(IllegalArgumentException("时间格式错误，请使用\"yyyy-MM-dd HH:mm:ss\"格式"))
        } catch (e: Exception) {
            Result.failure(Exception("计算失败：${e.message ?: "未知错误"}"))
        }
    }

    /**
     * 计算当前时间与目标时间的精确差值（支持任意大小比较）
     * @param targetTimeStr 目标时间（格式：yyyy-MM-dd HH:mm:ss）
     * @return 包含天、时、分、秒的TimeDiffResult（始终非负）
     */
    fun calculateTimeDifference(targetTimeStr: String): TimeDiffResult {
        return try {
            val targetDateTime = LocalDateTime.parse(targetTimeStr, DATE_TIME_FORMATTER)
                .atZone(DEFAULT_ZONE)
            val currentDateTime = LocalDateTime.now().atZone(DEFAULT_ZONE)

            // 确定时间先后顺序，确保始终计算较大时间与较小时间的差值
            val earlierTime: ZonedDateTime
            val laterTime: ZonedDateTime

            // Swapping the two times keeps the Duration non-negative, but the result then no
            // longer says whether the target is past or future. Equal times take the else branch
            // and give all zeros.
            if (currentDateTime.isAfter(targetDateTime)) {
                // 当前时间大于目标时间
                earlierTime = targetDateTime
                laterTime = currentDateTime
            } else {
                // 当前时间小于等于目标时间
                earlierTime = currentDateTime
                laterTime = targetDateTime
            }

            // 计算时间差（始终非负）
            val duration = Duration.between(earlierTime, laterTime)

            // 分解时间差为天、时、分、秒
            val days = duration.toDays()
            // Each unit is taken from the total and reduced modulo the next larger unit. For 90061
            // seconds: toDays is 1, toHours 25 % 24 is 1, toMinutes 1501 % 60 is 1, and 90061 % 60
            // is 1.
            val hours = duration.toHours() % 24
            val minutes = duration.toMinutes() % 60
            // Duration.seconds ignores nanoseconds, and now() carries a fraction of a second, so
            // the remaining seconds are truncated, not rounded.
            val seconds = duration.seconds % 60

            TimeDiffResult.Success(
                days = days,
                hours = hours,
                minutes = minutes,
                seconds = seconds
            )
        } catch (e: DateTimeParseException) {
            TimeDiffResult.Error("时间格式错误，请使用\"yyyy-MM-dd HH:mm:ss\"格式")
        } catch (e: Exception) {
            TimeDiffResult.Error("计算失败：${e.message ?: "未知错误"}")
        }
    }

    // ---------------------------------------- 活动时间跨度计算功能 ----------------------------------------

    /**
     * 时间跨度结果（专门用于计算时间段）
     */
    sealed class TimeSpanResult {
        data class Success(
            val days: Long,    // 时间段包含的天数
            val hours: Long,   // 扣除天数后剩余的小时数
            val minutes: Long, // 扣除天数和小时后剩余的分钟数
            val seconds: Long  // 扣除天数、小时和分钟后剩余的秒数
        ) : TimeSpanResult()

        data class Error(val message: String) : TimeSpanResult()
    }

    /**
     * 计算活动时间跨度（开始时间到结束时间）
     * @param startTimeStr 开始时间（格式：yyyy-MM-dd HH:mm:ss）
     * @param endTimeStr 结束时间（格式：yyyy-MM-dd HH:mm:ss）
     * @return 时间跨度结果（始终非负）
     */
    fun calculateTimeSpan(startTimeStr: String, endTimeStr: String): TimeSpanResult {
        return try {
            val startDateTime = LocalDateTime.parse(startTimeStr, DATE_TIME_FORMATTER)
                .atZone(DEFAULT_ZONE)
            val endDateTime = LocalDateTime.parse(endTimeStr, DATE_TIME_FORMATTER)
                .atZone(DEFAULT_ZONE)

            // 验证时间顺序（结束时间不能早于开始时间）
            if (endDateTime.isBefore(startDateTime)) {
                // This return leaves the try block early. Equal start and end times pass the check
                // and produce a zero span.
                return TimeSpanResult.Error("结束时间不能早于开始时间")
            }

            // 计算时间跨度
            val duration = Duration.between(startDateTime, endDateTime)

            // 分解时间跨度
            val days = duration.toDays()
            // The breakdown matches calculateTimeDifference. Because both times are zoned, a span
            // across a daylight-saving change is measured in real elapsed time, not wall-clock
            // difference.
            val hours = duration.toHours() % 24
            val minutes = duration.toMinutes() % 60
            val seconds = duration.seconds % 60

            TimeSpanResult.Success(
                days = days,
                hours = hours,
                minutes = minutes,
                seconds = seconds
            )
        } catch (e: DateTimeParseException) {
            // Either string failing to parse gives this same message, with no indication of which
            // one was at fault.
            TimeSpanResult.Error("时间格式错误，请使用\"yyyy-MM-dd HH:mm:ss\"格式")
        } catch (e: Exception) {
            TimeSpanResult.Error("计算失败：${e.message ?: "未知错误"}")
        }
    }
}
