/*
 * Medal badge type and button color scheme, both defaulting to zero.
 */
package com.syvonor.hearing.response

data class MedalData(
    val badge: Int = 0,//徽章类型
    val badgeType: Int = 0//徽章按钮配色
)
