/*
 * Checks an 18-character ID number by weighting its first 17 digits, reducing the sum modulo 11
 * and comparing the last character with the check character at that index, so a sum remainder of 2
 * requires 'X'.
 */
package com.syvonor.hearing.utils

import kotlin.text.Regex

object IDCardValidator {
    // 身份证号码加权因子
    private val weight = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    // 身份证号码校验码
    private val checkDigit = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')

    /**
     * 验证18位身份证号码是否合法
     */
    fun validate(idCard: String): Boolean {
        if (idCard.length != 18) return false
        // 前17位必须为数字
        val id17 = idCard.substring(0, 17)
        if (!id17.matches(Regex("\\d+"))) return false
        // 校验码计算
        val checkCode = getCheckCode(id17)
        // uppercaseChar lets a lowercase 'x' match the 'X' check character.
        return idCard[17].uppercaseChar() == checkCode
    }

    private fun getCheckCode(id17: String): Char {
        var sum = 0
        for (i in 0 until 17) {
            sum += Character.getNumericValue(id17[i]) * weight[i]
        }
        return checkDigit[sum % 11]
    }
}
