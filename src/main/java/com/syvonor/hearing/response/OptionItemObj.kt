/*
 * Bundles nullable display flags and a tip text, all defaulting to null; only showAudio,
 * showChinese and showPinyin can change after construction.
 */
package com.syvonor.hearing.response

data class OptionItemObj(
    /**
     * 显示音频选项
     */
    var showAudio: Boolean? = null,
    /**
     * 显示中文
     */
    var showChinese: Boolean? = null,
    /**
     * 显示输入框
     */
    val showInput: Boolean? = null,
    /**
     * 显示噪音
     */
    val showNoise: Boolean? = null,
    /**
     * 显示拼音
     */
    var showPinyin: Boolean? = null,
    /**
     * 提示文本
     */
    val tipText: String? = null
)
