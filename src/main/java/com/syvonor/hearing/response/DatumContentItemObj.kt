/*
 * Same nullable flags and tip text as ContentContentItemObj, but every field is read-only.
 */
package com.syvonor.hearing.response

data class DatumContentItemObj(
    val showAudio: Boolean? = null,
    val showChinese: Boolean? = null,
    val showInput: Boolean? = null,
    val showNoise: Boolean? = null,
    val showPinyin: Boolean? = null,
    val tipText: String? = null
)
