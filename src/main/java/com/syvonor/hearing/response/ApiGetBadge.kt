/*
 * Carries a nullable message, a code and a MedalData payload held in zj_data.
 */
package com.syvonor.hearing.response

data class ApiGetBadge(
    val msg: String?,
    val code: Int,
    val zj_data: MedalData
)
