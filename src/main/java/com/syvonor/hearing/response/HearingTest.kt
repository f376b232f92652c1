/*
 * Holds Gson-deserialized hearing test results: plain and masked audio data for each ear plus a
 * conversion test, each read from a snake_case JSON key.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class HearingTest(
    @SerializedName("mask_right_ear")
    val maskRightEar: EarFrequencyAudio, //掩膜测试
    @SerializedName("right_ear")
    val rightEar: EarFrequencyAudio,
    @SerializedName("mask_left_ear")
    val maskLeftEar: EarFrequencyAudio, //掩膜测试
    @SerializedName("left_ear")
    val leftEar: EarFrequencyAudio,
    @SerializedName("convert_test")
    val convertTest: EarFrequencyAudio //转换测试
)
