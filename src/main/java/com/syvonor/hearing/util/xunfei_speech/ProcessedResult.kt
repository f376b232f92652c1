package com.syvonor.hearing.util.xunfei_speech

/**
 * 处理后的结果数据类
 */
data class ProcessedResult(
    val displayText: String = "",      // 用于显示的文本
    val shouldUpdate: Boolean = true,  // 是否应该更新UI
    val isFinal: Boolean = false,      // 是否为最终结果
    val sn: String = "",               // sn
    val pgs: String = "",              // pgs
    val rg: IntRange? = null           // rg
)
