/*
 * Marked Serializable; callers may omit testType, which becomes 2, and hearingImgList, which
 * becomes null.
 */
package com.syvonor.hearing.request

import java.io.Serializable

data class SaveAudiogramRequest(
    val initialValuationId: String,
    val userId: Int,
    val testType: Int = 2,
    val hearingImgList: List<HearingImg>? = null
): Serializable
