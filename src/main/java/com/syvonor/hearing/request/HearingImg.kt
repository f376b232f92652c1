/*
 * Serializable hearing result for one testSubject, where aiDetectionOpinion defaults to null and
 * hearingImgValueList starts empty and can be reassigned.
 */
package com.syvonor.hearing.request

import java.io.Serializable

data class HearingImg(
    val testSubject: Int,
    val hearingRating: String,
    val aiDetectionOpinion: String? = null,
    var hearingImgValueList: List<HearingImgValue> = emptyList(),
): Serializable
