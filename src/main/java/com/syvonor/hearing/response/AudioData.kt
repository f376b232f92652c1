/*
 * Maps JSON keys speech_test and hearing_test onto camel-case properties.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class AudioData(
    @SerializedName("speech_test") val speechTest: List<String>,
    @SerializedName("hearing_test") val hearingTest: HearingTest,
)
