package com.syvonor.hearing.util

import java.util.regex.Pattern

/**
 * Rules run in order; only the first failing rule's message is returned.
 */
object PasswordValidator {

    data class ValidationResult(val isValid: Boolean, val message: String)

    /**
     * Validates the password according to the specified criteria.
     *
     * @param password The password to validate.
     * @return ValidationResult containing the validation status and message.
     */
    fun validatePassword(password: String): ValidationResult {
        // Rule 1: Password length must be at least 8 characters
        if (password.length < 8) {
            return ValidationResult(false, "密码长度至少8位")
        }

        // Rule 2: Must contain letters (a-z, A-Z)
        if (!containsLetter(password)) {
            // Only ASCII letters count here.
            return ValidationResult(false, "密码必须包含字母")
        }

        // Rule 3: Must contain digit (0-9)
        if (!containsDigit(password)) {
            return ValidationResult(false, "密码必须包含数字")
        }

        // Rule 4: Must contain special characters (!@#$%^&*()_+-=[]{};':"\|,.<>/?)
        if (!containsSpecialChar(password)) {
            return ValidationResult(false, "密码必须包含特殊字符")
        }

        // Rule 5: Must contain 1-2 uppercase letters, no more, no less
        if (!containsUppercase(password)) {
            return ValidationResult(false, "密码必须包含1-2个大写字母")
        }

        // Rule 6: Must not contain three consecutive repeating characters
        if (containsConsecutiveChars(password)) {
            return ValidationResult(false, "密码不能包含连续重复的字符")
        }

        // If all checks pass, password strength meets requirements
        return ValidationResult(true, "密码强度符合要求")
    }

    /**
     * Checks if the password contains letters (a-z, A-Z).
     */
    private fun containsLetter(password: String): Boolean {
        val pattern = Pattern.compile("[a-zA-Z]")
        val matcher = pattern.matcher(password)
        return matcher.find()
    }

    /**
     * Checks if the password contains digit (0-9).
     */
    private fun containsDigit(password: String): Boolean {
        val pattern = Pattern.compile("\\d")
        val matcher = pattern.matcher(password)
        return matcher.find()
    }

    /**
     * Checks if the password contains special characters (!@#$%^&*()_+-=[]{};':"\|,.<>/?).
     */
    private fun containsSpecialChar(password: String): Boolean {
        // Dollar is escaped for the Kotlin string template; hyphen, brackets and backslash are
        // escaped for the regex class. Space does not count.
        val pattern = Pattern.compile("[!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>/?]")
        val matcher = pattern.matcher(password)
        return matcher.find()
    }

    /**
     * Checks if the password contains 1-2 uppercase letters, no more, no less.
     */
    private fun containsUppercase(password: String): Boolean {
        // isUpperCase counts any Unicode uppercase, not only A–Z; "Ab1!CdE" has three and is
        // rejected.
        val uppercaseCount = password.count { it.isUpperCase() }
        return uppercaseCount in 1..2
    }

    /**
     * Checks if the password contains three consecutive repeating characters.
     */
    private fun containsConsecutiveChars(password: String): Boolean {
        // Strings shorter than 3 leave the range empty and return false. Only identical runs
        // match: "aaa" fails, "abc" passes.
        for (i in 0 until password.length - 2) {
            if (password[i] == password[i + 1] && password[i] == password[i + 2]) {
                return true
            }
        }
        return false
    }
}
