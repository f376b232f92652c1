package com.syvonor.hearing.util.xunfei_speech

/**
 * 一个已完成的识别段落
 */
data class TextSegment(
    val text: String
)
