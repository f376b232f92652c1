/*
 * Holds a check-in entry; Gson reads the JSON key checkinDate into checkInDate, and both flags are
 * nullable Ints.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class CheckInItem(
    @SerializedName("checkinDate")
    val checkInDate: String? = null,
    @SerializedName("isCheckedIn")
    val isCheckedIn: Int? = null,
    @SerializedName("isRetroactive")
    val isRetroactive: Int? = null
)
