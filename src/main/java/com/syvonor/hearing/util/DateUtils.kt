/*
 * Builds zero-padded year, month and day string lists and (year, month, day) triples, and formats
 * the current date or time. Callers pass and receive 1-based months. The Calendar helpers convert
 * those to Calendar's 0-based months, while the string helpers use java.time formatters.
 */
package com.syvonor.hearing.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalUnit
import java.util.Calendar

/**
 * 日期工具类
 */
object DateUtils {
    /**
     * 获取年份列表（当前年-100年到当前年）
     */
    fun getYears(): List<String> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The range is inclusive, so a current year Y gives 101 strings from Y-100 to Y.
        return (currentYear - 100..currentYear).map { it.toString() }
    }

    /**
     * 获取月份列表
     */
    fun getMonths(): List<String> = (1..12).map { String.format("%02d", it) }

    /**
     * 获取指定年月的天数列表
     */
    fun getDays(year: Int, month: Int): List<String> {
        // The day is pinned to 1 so that the current day, for example 31, cannot roll a shorter
        // month into the next before the maximum is read.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // Example: February of a leap year gives 29, so the list runs "01" to "29".
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return (1..daysInMonth).map { String.format("%02d", it) }
    }

    /**
     * 解析默认日期（格式"yyyy-MM-dd"）
     */
    fun parseDefaultDate(date: String?): Triple<Int, Int, Int> {
        return try {
            // Exactly three '-'-separated parts are required, each parsed as Int, so "05" becomes
            // 5; null or any other part count falls back to today.
            date?.split("-")?.takeIf { it.size == 3 }?.let {
                Triple(it[0].toInt(), it[1].toInt(), it[2].toInt())
            } ?: getCurrentDate()
        } catch (e: Exception) {
            getCurrentDate()
        }
    }

    fun getCurrentDateString(): String {
        val now = LocalDate.now()
        // The zero-padded year-month-day layout matches what parseDefaultDate splits.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return now.format(formatter)
    }

    /**
     * 获取当前系统日期
     */
    fun getCurrentDate(): Triple<Int, Int, Int> {
        val calendar = Calendar.getInstance()
        return Triple(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1, // 月份从0开始需+1
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    // 返回当前时间；传入 unit 时返回减去 amountToSubtract 个单位后的时间
    fun getCurrentDetailDate(unit:TemporalUnit? = null,amountToSubtract:Long =1): String {
        // 获取当前日期时间
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")// 自定义格式：年-月-日 时:分:秒
        println("当前时间: ${now.format(formatter)}")
        // With a unit, the amount is subtracted: ChronoUnit.SECONDS with amount 30 gives the time
        // 30 seconds earlier, and the default amount is 1.
        if (unit==null){
            return now.format(formatter)
        }else{
            val secondsAgo = now.minus(amountToSubtract, unit)
            return  secondsAgo.format(formatter)
        }

    }
}
