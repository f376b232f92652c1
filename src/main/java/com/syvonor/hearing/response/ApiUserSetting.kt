/*
 * Carries a nullable message, a code and a SettingData payload, with no defaults.
 */
package com.syvonor.hearing.response

data class ApiUserSetting(
    val msg: String?,
    val code: Int,
    val data: SettingData
)
