package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

// 各个频率对应的音频
data class EarFrequencyAudio(
    @SerializedName("125Hz")
    val hz125: List<String>,
    @SerializedName("250Hz")
    val hz250: List<String>,
    @SerializedName("500Hz")
    val hz500: List<String>,
    @SerializedName("750Hz")
    val hz750: List<String>,
    @SerializedName("1000Hz")
    val hz1000: List<String>,
    @SerializedName("1500Hz")
    val hz1500: List<String>,
    @SerializedName("2000Hz")
    val hz2000: List<String>,
    @SerializedName("3000Hz")
    val hz3000: List<String>,
    @SerializedName("4000Hz")
    val hz4000: List<String>,
    @SerializedName("6000Hz")
    val hz6000: List<String>,
    @SerializedName("8000Hz")
    val hz8000: List<String>,
    @SerializedName("12500Hz")
    val hz12500: List<String>,
)
