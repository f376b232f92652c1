/*
 * Formats the current date and time, reformats ISO dates into the 年月日 style, converts between
 * colon-separated durations and seconds, steps a yyyy-MM month back or forward, and checks whether
 * two dates lie at least seven days apart. Every method is independent and builds its own
 * formatter on each call, using the default time zone and, where a locale is given, the default
 * locale. The methods handle bad input differently: some return the input unchanged, an empty
 * string or false, while others let the parse exception propagate.
 */
package com.syvonor.hearing.util.time

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * 时间相关工具类
 */
object CurrentTimeUtil {
    // 获取当前时间并格式化为 yyyy-MM-dd HH:mm:ss
    fun getCurrentTimeFormatted(): String {
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return now.format(formatter)
    }

    // 获取当前时间并格式化为中国标准格式
    fun getCurrentDateChinese(): String {
        val now = LocalDate.now()
        // Month and day are not zero-padded, so the first of August 2023 comes out as 2023年8月1日.
        return "${now.year}年${now.monthValue}月${now.dayOfMonth}日"
    }

    // 2023-08 转 2023年8月
    fun convertDateToString(input: String): String {
        return try {
            // YearMonth.parse expects ISO yyyy-MM. Anything else logs a stack trace and the input
            // comes back unchanged.
            val yearMonth = YearMonth.parse(input)
            "${yearMonth.year}年${yearMonth.monthValue}月"
        } catch (e: Exception) {
            // 如果解析失败，返回原字符串
            e.printStackTrace()
            input
        }
    }

    // 2023-08-01 转 2023年8月1日
    fun convertDateToString2(input: String): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
        // Unlike convertDateToString, a parse failure here is not caught, so a
        // DateTimeParseException reaches the caller.
        val date = LocalDate.parse(input, formatter)
        return "${date.year}年${date.monthValue}月${date.dayOfMonth}日"
    }

    /**
     * Only minutes:seconds is accepted. Non-numeric parts throw NumberFormatException, and ranges
     * are not checked, so 1:75 gives 135.
     */
    fun timeToSeconds(timeString: String): Int {
        val parts = timeString.split(":")
        require(parts.size == 2) { "时间格式应为 '分:秒'" }

        val minutes = parts[0].toInt()
        val seconds = parts[1].toInt()

        return minutes * 60 + seconds
    }

    /**
     * 将时间字符串（分:秒 或 时:分:秒）转换为总秒数
     * @param timeString 时间字符串，格式：分:秒 或 时:分:秒
     * @return 总秒数
     * @throws IllegalArgumentException 如果格式不正确
     */
    fun flexibleTimeToSeconds(timeString: String): Int {
        val parts = timeString.split(":")

        val hours: Int
        val minutes: Int
        val seconds: Int

        // The number of colon-separated parts picks the layout: 2:05 gives 125 and 1:02:03 gives
        // 3723. Any other count is rejected.
        when (parts.size) {
            2 -> {
                // 分:秒 格式
                minutes = parts[0].toInt()
                seconds = parts[1].toInt()
                hours = 0
            }
            3 -> {
                // 时:分:秒 格式
                hours = parts[0].toInt()
                minutes = parts[1].toInt()
                seconds = parts[2].toInt()
            }
            else -> throw IllegalArgumentException("不支持的时间格式: $timeString")
        }

        return hours * 3600 + minutes * 60 + seconds
    }

    /**
     * 将秒数转换为时间字符串（天 时:分:秒、时:分:秒 或 分:秒）
     * @param totalSeconds 总秒数
     * @return 时间字符串，格式：天 时:分:秒、时:分:秒 或 分:秒
     */
    fun secondsToTimeString(totalSeconds: Int): String {
        // 90061 splits into 1 day, 1 hour, 1 minute and 1 second and gives 1天 01:01:01, while 3599
        // gives 59:59, with no hour field.
        val days = totalSeconds / 86400
        val hours = (totalSeconds % 86400) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (days > 0) {
            // 天 时:分:秒 格式
            String.format("%d天 %02d:%02d:%02d", days, hours, minutes, seconds)
        } else if (hours > 0 ) {
            // 时:分:秒 格式
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            // 分:秒 格式
            String.format("%02d:%02d", minutes, seconds)
        }
    }



    /**
     * 2023-10-31_1698692748 来表示
     * @return
     */
    fun currentDateAndTimestampString(): String {
        // Both the date text and the epoch seconds come from this one Date, so they describe the
        // same instant. The date is in the local zone and the seconds are time-zone independent.
        val now = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateString = dateFormat.format(now)

        // 格式化为 yyyy-MM-dd 并拼接时间戳
        val timestampSeconds = now.time / 1000 // 毫秒转秒
        return "${dateString}_${timestampSeconds}"
    }

    fun currentDate(): String {
        val now = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(now)
    }

    /**
     * Returns the current month as yyyy-MM, the same form that getPreviousMonth, getNextMonth and
     * isNextMonthFuture parse.
     */
    fun currentMoth(): String {
        val currentDate = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return dateFormat.format(currentDate)
    }

    fun getPreviousMonth(inputMonth: String): String {
        // 解析输入月份
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val date = try {
            dateFormat.parse(inputMonth)
        } catch (e: Exception) {
            // An input that cannot be parsed gives an empty string, not an exception.
            return ""
        }

        val calendar = Calendar.getInstance().apply {
            time = date
            // Calendar carries the year across the boundary, so 2024-01 gives 2023-12.
            add(Calendar.MONTH, -1) // 减去一个月
        }

        // 返回格式化后的上一个月
        return dateFormat.format(calendar.time)
    }

    fun getNextMonth(inputMonth: String): String {
        // 解析输入月份
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val date = try {
            dateFormat.parse(inputMonth)
        } catch (e: Exception) {
            return ""
        }

        val calendar = Calendar.getInstance().apply {
            time = date
            // Calendar carries the year forward, so 2023-12 gives 2024-01.
            add(Calendar.MONTH, 1) // 加一个月
        }

        // 返回格式化后的下一个月
        return dateFormat.format(calendar.time)
    }

    /**
     * Adds one month to the input and compares that year and month with today's. If today is in
     * 2024-05, input 2024-04 gives false and 2024-05 gives true. Unparseable input gives false.
     */
    fun isNextMonthFuture(inputMonth: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val calendar = Calendar.getInstance()

        // 解析输入月份并获取下一个月
        val inputDate = try {
            dateFormat.parse(inputMonth)
        } catch (e: Exception) {
            return false // 解析失败返回 false
        }

        calendar.time = inputDate
        calendar.add(Calendar.MONTH, 1) // 加一个月

        val now = Calendar.getInstance()
        val nextYear = calendar.get(Calendar.YEAR)
        val nextMonth = calendar.get(Calendar.MONTH)
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH)

        // 判断是否大于当前月份或未来年份
        return nextYear > currentYear || (nextYear == currentYear && nextMonth > currentMonth)
    }


    /**
     * 两个时间点之间的间隔必须大于等于7天
     * 步骤 1：输入与解析
     * 步骤 2：计算时间间隔
     * 步骤 3：判断是否大于等于 7 天
     * @param dateStr1
     * @param dateStr2
     */
    fun checkDateInterval(dateStr1: String, dateStr2: String):Boolean {
        // 定义日期格式化器
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The result stays false if either date fails to parse, because the catch leaves it
        // unchanged.
        var isInterval = false
        try {
            // 解析输入日期
            val date1 = dateFormat.parse(dateStr1)
            val date2 = dateFormat.parse(dateStr2)
            // The absolute difference makes the argument order irrelevant.
            val diff = abs(date1.time - date2.time) // 毫秒差
            // Whole days, rounded so a daylight-saving hour does not change the count:
            // 2023-10-01 and 2023-10-08 give 7, which passes.
            val daysDiff = Math.round(diff / (1000.0 * 60 * 60 * 24)) // 转换为天数

            // 判断是否大于等于 7 天
            if (daysDiff < 7) {
                println("间距小于 7 天，当前相差 $daysDiff 天")
            } else {
                isInterval = true
                println("间距合法，当前相差 $daysDiff 天")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isInterval
    }
}
