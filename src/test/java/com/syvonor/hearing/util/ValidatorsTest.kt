/*
 * Checks three validators against tables of inputs and expected outcomes. PasswordValidator
 * answers a validity flag with the message of the first rule a password breaks. IDCardValidator
 * accepts 18-character numbers whose last character is the right check digit, with X in either
 * case. QRCodeValidator accepts a card's JSON only with a non-zero uid, a non-blank username and
 * an identifyCode, and parseCardInfo reads the uid back.
 */
package com.syvonor.hearing.util

import com.syvonor.hearing.utils.IDCardValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The password rules of the account screens, the ID number check of real-name verification and the
 * business-card QR code check of the scanner.
 */
class ValidatorsTest {

    @Test
    fun passwordRulesAreCheckedInOrder() {
        // assertEquals compares the whole ValidationResult, so both the flag and the exact message
        // must match.
        assertEquals(PasswordValidator.ValidationResult(true, "密码强度符合要求"), PasswordValidator.validatePassword("Ab1!cdEf"))
        // Each password breaks one rule. For example, "abcdef1!" has no capital and "ABCdef1!" has
        // three, so both fail the 1-2 capital rule.
        val rejected = mapOf(
            "Ab1!cd" to "密码长度至少8位",
            "1234567!" to "密码必须包含字母",
            "Abcdefg!" to "密码必须包含数字",
            "Abcdefg1" to "密码必须包含特殊字符",
            "abcdef1!" to "密码必须包含1-2个大写字母",
            "ABCdef1!" to "密码必须包含1-2个大写字母",
            "Abccc12!" to "密码不能包含连续重复的字符",
            // Several rules broken: only the first one is reported.
            "abc" to "密码长度至少8位"
        )
        rejected.forEach { (password, message) ->
            val result = PasswordValidator.validatePassword(password)
            // The password is passed as the assertion message, so a failure names the input that
            // broke.
            assertFalse(password, result.isValid)
            assertEquals(password, message, result.message)
        }
    }

    @Test
    fun idCardNeedsEighteenCharactersAndItsCheckDigit() {
        assertTrue(IDCardValidator.validate("11010519491231002X"))
        // A lower-case check character is accepted like the upper-case one.
        assertTrue(IDCardValidator.validate("11010519491231002x"))
        assertTrue(IDCardValidator.validate("440304199001011233"))
        // This differs from the accepted number above only in its last digit, so the check digit
        // alone rejects it.
        assertFalse(IDCardValidator.validate("440304199001011234"))
        assertFalse(IDCardValidator.validate("110105491231002"))
        assertFalse(IDCardValidator.validate("1101051949123100AX"))
    }

    @Test
    fun cardQrCodeNeedsAUserIdNameAndCode() {
        val card = """{"uid":7,"avatar":"","identifyCode":"ab12","username":"小明"}"""
        assertTrue(QRCodeValidator.isValidCardQRCode(card))
        assertEquals(7, QRCodeValidator.parseCardInfo(card)?.uid)
        // Each input breaks one requirement: uid 0, a blank username, no identifyCode, a URL that
        // is not JSON, or truncated JSON. An exception instead of false would also fail the test.
        listOf(
            """{"uid":0,"avatar":"","identifyCode":"ab12","username":"小明"}""",
            """{"uid":7,"avatar":"","identifyCode":"ab12","username":" "}""",
            """{"uid":7,"avatar":"","username":"小明"}""",
            "https://example.com/u/7",
            "{\"uid\":7,"
        ).forEach { assertFalse(it, QRCodeValidator.isValidCardQRCode(it)) }
    }
}
