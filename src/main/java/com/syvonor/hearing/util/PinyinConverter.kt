/*
 * Replaces each run of letters (or ü) followed by one digit 0–5 with the same syllable carrying a
 * tone mark, and leaves other text untouched.
 */
package com.syvonor.hearing.util

/**
 * 功能：将带数字后缀的拼音字符串转换为带声调符号的拼音
 * 示例：
 * "zhong1guo2" -> "zhōngguó"
 * "nv3" -> "nǚ"
 * "méi" -> "méi"（支持混合已有声调符号）
 *
 */
object PinyinConverter {
    private val TONE_MAP = mapOf(
        'a' to "āáǎà",
        'e' to "ēéěè",
        'i' to "īíǐì",
        'o' to "ōóǒò",
        'u' to "ūúǔù",
        'v' to "ǖǘǚǜ"
    )

    fun convert(text: String): String {
        return text.replace(Regex("([a-zA-ZüÜ]+)([0-5])")) { matchResult ->
            val pinyin = matchResult.groupValues[1]
            // Digits 0 and 5 are matched but treated as the neutral tone, so only v becomes ü.
            val tone = matchResult.groupValues[2].toInt()
            applyTone(pinyin, tone)
        }
    }

    private fun applyTone(pinyin: String, tone: Int): String {
        // 处理轻声或无效声调
        if (tone !in 1..4) return pinyin.replace("v", "ü")

        // 标准化ü表示法
        var processed = pinyin.replace("ü", "v")

        // 根据音标规则找到应标注的元音位置
        val targetChar = when {
            // The checks run in order and the first match wins. gui4 has no a, e or o but contains
            // ui, so it becomes guì. liu2 contains iu and becomes liú. nv3 reaches the v case and
            // becomes nǚ.
            processed.contains("a") -> 'a' // 规则1：有a不放过
            processed.contains("e") -> 'e' // 规则2：有e不过o
            processed.contains("o") -> 'o' // 规则3：无a、e时标o
            processed.contains("ui") -> 'i' // 规则4：ui标在i上
            processed.contains("iu") -> 'u' // 规则5：iu标在u上
            processed.contains("i") -> 'i' // 规则6：其他情况i优先
            processed.contains("u") -> 'u'
            processed.contains("v") -> 'v'
            else -> null
        }

        // 执行替换
        return when {
            targetChar != null -> {
                // tone - 1 indexes the four marks, so tone 3 on o picks ǒ.
                val toneChar = TONE_MAP[targetChar]!![tone - 1]
                processed.replaceFirst(targetChar, toneChar)
                    .replace("v", "ü") // 恢复ü显示
            }

            else -> processed.replace("v", "ü") // 无元音时直接返回
        }
    }
}
