/*
 * Holds one month keyed by a "yyyy-MM" string, with its list of date strings and a selection flag.
 * Year, month and the default title are all derived from that key on every call. When the key does
 * not parse, each derivation falls back on its own value instead of throwing.
 */
package com.syvonor.hearing.bean

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

data class MonthData(
    val yearMonth: String,
    val dates: MutableList<String>? = mutableListOf<String>(),
    var isSelect: Boolean = false,
    private var _title : String? = null
) {
    // 优先使用 _title，未设置时由 yearMonth 转换得到
    var title: String?
        get() = _title ?: convertYearMonthStr(yearMonth)
        set(value) { _title = value }

    /**
     * Parses the key on every call; nothing is cached.
     */
    fun getYear(): Int {
        return try {
            val yearMonth = YearMonth.parse(this.yearMonth)
            yearMonth.year
        } catch (e: Exception) {
            e.printStackTrace()
            // A malformed key yields the current calendar year.
            Calendar.getInstance().get(Calendar.YEAR)
        }
    }

    fun getMonth(): Int {
        return try {
            val yearMonth = YearMonth.parse(this.yearMonth)
            yearMonth.monthValue
        } catch (e: Exception) {
            e.printStackTrace()
            // A malformed key yields month 1, regardless of what getYear returns.
            1
        }
    }

    companion object {
        private fun convertYearMonthStr(input: String): String {
            return try {
                val inputFormat = DateTimeFormatter.ofPattern("yyyy-MM", Locale.getDefault())
                val outputFormat = DateTimeFormatter.ofPattern("yyyy年MM月", Locale.getDefault())
                val date = LocalDate.parse("$input-01", inputFormat)
                date.format(outputFormat)
            } catch (e: Exception) {
                // Fallback rewrite replaces every hyphen with 年 and appends 月, so any input still
                // produces a title.
                input.replace("-", "年") + "月"
            }
        }
    }
}
