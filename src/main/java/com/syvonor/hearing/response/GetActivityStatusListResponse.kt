/*
 * Holds one activity entry; every field is nullable and defaults to null, so any may be absent.
 */
package com.syvonor.hearing.response

/**
 * Only registerStatus and status are var and can be reassigned after construction; all other
 * fields are read-only.
 */
data class GetActivityStatusListResponse(
    val activityId: Int? = null,
    val activityName: String? = null,
    val roleActivityParticipants: Any? = null,
    val activityStartTime: String? = null,
    val activityLocation: String? = null,
    val activityPromotionalImages: String? = null,
    val activityPromotionalImagesList: List<String>? = null,
    val writeOffQrCodeUrl:String?=null,
    val activityStatus: Int? = null,
    val writeOffStatus: Int? = null,
    var registerStatus: Int? = null,
    val longitude:Double?=null,
    val latitude: Double?=null,
    val distance:Double?=null,
    val activityFee:Double? = null,
    var status:Int? = null
)
