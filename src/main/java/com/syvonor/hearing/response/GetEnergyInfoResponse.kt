/*
 * Holds an energy-status payload read through Gson, with nullable fields where a value may be
 * missing and zero or false defaults for the streak, crystal balance and check-in flag.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, keeping
 * the defaults for absent keys; checkInToday is unannotated and is matched by its field name.
 */
data class GetEnergyInfoResponse(
    @SerializedName("uid") val uid: Int? = null,
    @SerializedName("energy") val energy: Int? = null,
    @SerializedName("maxEnergy") val maxEnergy: Int? = null,
    @SerializedName("isVip") val isVip: Boolean? = null,
    @SerializedName("millisToFull") val millisToFull: Int? = null,
    @SerializedName("lastUpdateMillis") val lastUpdateMillis: Long? = null,
    @SerializedName("longestStreak") val longestStreak: Int = 0,
    @SerializedName("crystalBalance") val crystalBalance: Int = 0,
    val checkInToday: Boolean = false
)
