/*
 * Holds one activity record as an immutable data class; every field is nullable and defaults to
 * null, so a payload missing any key still constructs.
 */
package com.syvonor.hearing.response

import com.syvonor.hearing.adapter.EnjoyCircleAdapterBean

/**
 * Implementing EnjoyCircleAdapterBean lets instances go wherever that type is expected; the image
 * string and image list are stored separately, and nothing here keeps them in step.
 */
data class GetActivityOnGoingResponse(
    val activityId: Int? = null,
    val activityName: String? = null,
    val roleActivityParticipants: Int? = null,
    val activityStartTime: String? = null,
    val activityLocation: String? = null,
    val activityPromotionalImages: String? = null,
    val activityPromotionalImagesList: List<String>? = null,
    val writeOffQrCodeUrl: String? = null,
    val activityStatus: Int? = null,
    val writeOffStatus: Int? = null,
    val registerStatus: Int? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val distance: Double? = null,
    val activityFee: Double? = null,
    val status: Int? = null
) : EnjoyCircleAdapterBean
