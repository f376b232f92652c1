/*
 * Nullable display flags plus tip text; only the audio, Chinese and pinyin flags are reassignable.
 */
package com.syvonor.hearing.response

data class ContentContentItemObj(
    var showAudio: Boolean? = null,
    var showChinese: Boolean? = null,
    val showInput: Boolean? = null,
    val showNoise: Boolean? = null,
    var showPinyin: Boolean? = null,
    val tipText: String? = null
)
