/*
 * Holds one activity's details, its registration and volunteer counts, and the caller's
 * registration and write-off state. Every property is nullable and defaults to null, so an
 * instance can be built from partial data with nothing required. Times stay as raw strings, and
 * status codes stay as raw Ints that nothing here interprets.
 */
package com.syvonor.hearing.response

/**
 * The remaining-places count is its own stored field, not worked out from the registration totals.
 * Callers must null-check each value before use, because a missing field and an explicit null both
 * read as null.
 */
data class GetActivityUncomingResponse(
    val activityId: Int? = null,
    val uid: Int? = null,
    val activityName: String? = null,
    val activityStartTime: String? = null,
    val endTimeOfActivity: String? = null,
    val activityRegistrationDeadline: String? = null,
    val activityLocation: String? = null,
    val longitude: Double? = null,  // 经度，可空
    val latitude: Double? = null,
    val activityContactPhone: String? = null,
    val activityOrganizer: String? = null,
    val activityPromotionalImages: List<String>? = null,
    val activityRegistrationCount: Int? = null,
    val alreadyRegisteredPeopleNumber: Int? = null,
    val remainingRegisteredPeopleNumber: Int? = null,
    val volunteerCount: Int? = null,
    val alreadyRegisteredVolunteerNumber: Int? = null,
    val volunteerServiceDetails: String? = null,
    val activityOverview: String? = null,
    val activityContent: String? = null,
    val activityHighlights: String? = null,
    val activityStatement: String? = null,
    val mattersNeedingAttention: String? = null,
    val activityStatus: Int? = null,
    val registerStatus:Int?=null,
    val writeOffQrCodeUrl: String? = null,
    val writeOffStatus: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val distance: Double? = null,
    val activityFee: Double? = null,
    val status: Int? = null
)
