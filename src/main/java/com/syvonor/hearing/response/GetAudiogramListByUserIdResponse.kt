/*
 * Holds one audiogram entry; strings default to null, but both masked-detection flags default to
 * false and stay nullable.
 */
package com.syvonor.hearing.response

data class GetAudiogramListByUserIdResponse(
    val rightEarRating: String? = null,
    val nickName: String? = null,
    val leftEarRating: String? = null,
    val createTime: String? = null,
    val audiogramId: String? = null,
    val rightEarMaskedDetection: Boolean? = false,
    val leftEarMaskedDetection: Boolean? = false
)
