/*
 * Groups a password with two account identifiers, all non-null strings.
 */
package com.syvonor.hearing.response

data class Data(
    val password: String,
    val wechatId: String,
    val appleId: String
)
