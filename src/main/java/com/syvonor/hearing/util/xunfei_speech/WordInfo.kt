package com.syvonor.hearing.util.xunfei_speech

/**
 * 词信息
 */
data class WordInfo(
    val word: String,          // 词
    val confidence: String,    // 置信度
    val id: String,           // ID
    val order: Int,           // 顺序
    val bgTime: Int = 0       // 开始时间
)
