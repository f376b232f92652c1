/*
 * Holds coin, cash balance and user identity values, each nullable and null by default.
 */
package com.syvonor.hearing.response

data class CheckinDoResponse(
    val availableCoin: Long? = null,
    val cashBalance: Double? = null,
    val uid: Long? = null,
    val username: String? = null
)
