/*
 * Turns a JSON string token into a Date by first trying a fixed list of numeric formats and, only
 * if all of them fail, rewriting text that contains Han characters and a year-month-day run into a
 * hyphenated date and parsing that with the same formats. deserialize drives the flow;
 * isChineseDateFormat decides whether the fallback is tried at all; convertChineseDateToNormal
 * feeds parseStandardDate. NUMBER_MAP and CHINESE_DATE_PATTERN are shared, read-only after class
 * initialisation. Every failure, including a null token text, reaches the caller as an
 * IOException.
 */
package com.syvonor.hearing.util.time

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

class ChineseDateDeserializer : JsonDeserializer<Date>() {
    /**
     * Both tables are built once when the class loads and are only read afterwards.
     */
    companion object {
        // 中文数字到阿拉伯数字的映射
        private val NUMBER_MAP: MutableMap<String, String> = HashMap()
        /**
         * The 年, 月 and 日 markers are each optional and the check uses find(), so a matching run
         * anywhere in the string is enough.
         */
        private val CHINESE_DATE_PATTERN = Pattern.compile(
            "[〇一二三四五六七八九十0-9]+年?[一二三四五六七八九十0-9]+月?[一二三四五六七八九十0-9]+日?"
        )
        /**
         * Keys are replaced in the map's iteration order, which a HashMap does not fix.
         */
        init {
            NUMBER_MAP["〇"] = "0"
            NUMBER_MAP["零"] = "0"
            NUMBER_MAP["一"] = "1"
            NUMBER_MAP["二"] = "2"
            NUMBER_MAP["三"] = "3"
            NUMBER_MAP["四"] = "4"
            NUMBER_MAP["五"] = "5"
            NUMBER_MAP["六"] = "6"
            NUMBER_MAP["七"] = "7"
            NUMBER_MAP["八"] = "8"
            NUMBER_MAP["九"] = "9"
            NUMBER_MAP["十"] = "10"
            NUMBER_MAP["十一"] = "11"
            NUMBER_MAP["十二"] = "12"
        }
    }

    @Throws(java.io.IOException::class)
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Date {
        // A null text makes the !! below throw; that lands in the first catch,
        // isChineseDateFormat(null) returns false, and the resulting IOException is wrapped again.
        val dateStr = p.text

        // 尝试多种日期格式
        return try {
            // 首先尝试标准格式
            parseStandardDate(dateStr!!)
        } catch (e: Exception) {
            try {
                // 如果标准格式失败，尝试中文日期格式
                if (isChineseDateFormat(dateStr)) {
                    parseChineseDate(dateStr!!)
                } else {
                    throw IOException("不支持的日期格式: " + dateStr)
                }
            } catch (e1: Exception) {
                // Both the unsupported-format IOException and any parse error from the fallback
                // are wrapped here, so callers always see the message with the original text.
                throw IOException("日期解析失败: " + dateStr, e1)
            }
        }
    }

    /**
     * 判断是否为中文日期格式
     */
    private fun isChineseDateFormat(dateStr: String?): Boolean {
        if (dateStr == null || dateStr.trim { it <= ' ' }.isEmpty()) {
            return false
        }

        // 检查是否包含中文
        val hasChinese = dateStr.chars()
            .anyMatch { ch: Int ->
                Character.UnicodeScript.of(
                    ch
                ) === Character.UnicodeScript.HAN
            }

        // 检查是否包含日期模式
        val hasDatePattern = CHINESE_DATE_PATTERN.matcher(dateStr).find()

        return hasChinese && hasDatePattern
    }

    /**
     * 解析标准日期格式
     */
    @Throws(ParseException::class)
    private fun parseStandardDate(dateStr: String): Date {
        // Formats are tried in order and the first that parses wins; the last one lets 2024年03月05日
        // succeed without the fallback.
        val formats = arrayOf<String?>("yyyy-MM-dd", "yyyy/MM/dd", "yyyy.MM.dd", "yyyy年MM月dd日")

        for (i in formats.indices) {
            try {
                val sdf = SimpleDateFormat(formats[i])
                // Strict mode rejects out-of-range fields, such as a 13th month, instead of
                // rolling them into the next year.
                sdf.setLenient(false) // 严格模式
                // DateFormat.parse(String) only needs a leading match, so trailing text after the
                // date does not cause a failure.
                return sdf.parse(dateStr)
            } catch (e: ParseException) {
            }
        }

        // 所有格式都失败
        throw ParseException("无法解析为标准日期格式: " + dateStr, 0)
    }

    /**
     * 解析中文日期格式
     */
    @Throws(ParseException::class)
    private fun parseChineseDate(chineseDate: String): Date {
        val normalizedDate = convertChineseDateToNormal(chineseDate)
        return parseStandardDate(normalizedDate)
    }

    /**
     * 将中文日期转换为标准格式
     */
    private fun convertChineseDateToNormal(chineseDate: String): String {
        var result = chineseDate

        // 替换中文数字
        for ((key, value) in NUMBER_MAP) {
            result = result.replace(key, value)
        }

        // 处理日期分隔符
        result = result.replace("年", "-")
            .replace("月", "-")
            .replace("日", "")
            .replace("O", "0") // 有些日期使用"O"或"o"代替"0"
            .replace("o", "0")
            .replace(
                "0",
                ""
            )

        // Trailing empty pieces are dropped before counting, so only a result with exactly three
        // pieces gets padded.
        val parts = result.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.size == 3) {
            // 确保年月日都是两位数
            val year = parts[0]
            // Single-digit month and day get a leading zero, for example 2024-3-5 becomes
            // 2024-03-05.
            val month = if (parts[1].length == 1) "0" + parts[1] else parts[1]
            val day = if (parts[2].length == 1) "0" + parts[2] else parts[2]
            return "$year-$month-$day"
        }

        // Anything other than three pieces is returned unchanged, and parseStandardDate then
        // decides whether it is usable.
        return result
    }
}
