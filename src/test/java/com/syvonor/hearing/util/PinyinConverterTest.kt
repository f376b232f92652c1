/*
 * Checks that PinyinConverter.convert turns the tone number after each syllable into a mark over
 * one vowel, and that toNormalPinyin maps null to an empty string.
 */
package com.syvonor.hearing.util

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Numbered pinyin of the practice questions turned into tone marks.
 */
class PinyinConverterTest {

    @Test
    fun toneGoesOnTheVowelThePinyinRulesChoose() {
        assertEquals("zhōngguó", PinyinConverter.convert("zhong1guo2"))
        assertEquals("hǎo", PinyinConverter.convert("hao3"))
        assertEquals("xiè", PinyinConverter.convert("xie4"))
        assertEquals("duō", PinyinConverter.convert("duo1"))
        assertEquals("guì", PinyinConverter.convert("gui4"))
        assertEquals("liú", PinyinConverter.convert("liu2"))
        // v is written as ü, which then carries the third-tone mark.
        assertEquals("nǚ", PinyinConverter.convert("nv3"))
    }

    @Test
    fun neutralToneAndPlainTextKeepTheirLetters() {
        // Tones 5 and 0 are dropped without a mark, and v still becomes ü.
        assertEquals("ma", PinyinConverter.convert("ma5"))
        assertEquals("lü", PinyinConverter.convert("lv0"))
        // A syllable that already has its mark passes through unchanged beside a numbered one.
        assertEquals("méi yǒu", PinyinConverter.convert("méi you3"))
        assertEquals("", toNormalPinyin(null))
    }
}
