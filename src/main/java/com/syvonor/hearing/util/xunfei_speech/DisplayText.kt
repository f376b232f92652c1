/*
 * Holds the text to display: all paragraphs joined, the current paragraph, how many paragraphs
 * there are, and whether a new session began.
 */
package com.syvonor.hearing.util.xunfei_speech

data class DisplayText(
    val fullText: String,      // 完整文本（所有段落拼接）
    val currentSegment: String, // 当前段落文本
    val segmentCount: Int,     // 段落数量
    val hasNewSession: Boolean // 是否有新会话开始
)
