package com.syvonor.hearing.event

/**
 * 获取到的新手机号
 */
data class NewPhoneNumberEvent(
    val phoneNum: String
)
