/*
 * Carries a technician's profile as JSON through Gson, with each property bound to a JSON key by
 * its SerializedName annotation.
 */
package com.syvonor.hearing.request

import com.google.gson.annotations.SerializedName

/**
 * Keys match property names except certificatePhotoUrl, which maps to certificatePhoto; id and
 * storeId default to null, text fields to empty strings, years to zero.
 */
data class TechnicianRequest(

    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("storeId")
    var storeId: String? = null,

    @SerializedName("fitTechnicianName")
    var fitTechnicianName: String = "",

    @SerializedName("fitTechnicianPhoto")
    var fitTechnicianPhoto: String? = null,

    @SerializedName("sayToCustomer")
    var sayToCustomer: String = "",

    @SerializedName("beGoodAt")
    var beGoodAt: String = "",

    @SerializedName("years")
    var years: Int = 0,

    @SerializedName("selfIntroduction")
    var selfIntroduction: String = "",

    @SerializedName("certificateLevel")
    var certificateLevel: String = "",

    @SerializedName("certificatePhoto")
    var certificatePhotoUrl: String? = null
)
