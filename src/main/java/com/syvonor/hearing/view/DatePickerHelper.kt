/*
 * Opens a year-month-day picker, preset from an optional yyyy-MM-dd string. It reports the chosen
 * day both as text in that format and as epoch milliseconds. parseDefaultDate turns the preset
 * into a Calendar and falls back to now. show builds a new picker on every call.
 */
package com.syvonor.hearing.view

import android.content.Context

import com.bigkoo.pickerview.builder.TimePickerBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerHelper(
    private val context: Context,
    private val onDateSelected: (date: String, timestamp: Long) -> Unit
) {

    fun show(defaultDate: String? = null) {
        val defaultCalendar = parseDefaultDate(defaultDate)

        // The second callback argument is ignored. The Date is formatted with the device's default
        // locale.
        val pvTime = TimePickerBuilder(context) { date, _ ->
            // 格式化日期
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val formattedDate = dateFormat.format(date)
            // Millisecond time of the picked Date, passed along with the text.
            val timestamp = date.time

            onDateSelected(formattedDate, timestamp)
        }
            .setType(booleanArrayOf(true, true, true, false, false, false)) // 年月日
            .setContentTextSize(16)
            .setSubmitText("确定")
            .setCancelText("取消")
            .setSubCalSize(16)
            .setDividerColor(0xffd5d5d5.toInt())
            .setSubmitColor(0xff4081ff.toInt())
            .setCancelColor(0xff999999.toInt())
            .setOutSideCancelable(true)
            .setItemVisibleCount(5)
            .setDate(defaultCalendar)
            .setRangDate(null, Calendar.getInstance()) // 限制不能选择未来的时间
            .build()

        pvTime.show()
    }

    /**
     * Returns the current time for null, empty or unparseable input. A valid string sets the
     * calendar to the start of that day in the default time zone.
     */
    private fun parseDefaultDate(date: String?): Calendar {
        val calendar = Calendar.getInstance()
        if (!date.isNullOrEmpty()) {
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val parsedDate = dateFormat.parse(date)
                if (parsedDate != null) {
                    calendar.time = parsedDate
                }
            } catch (e: Exception) {
                // 解析失败，使用当前时间
            }
        }
        return calendar
    }
}
