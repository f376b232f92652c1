/*
 * Holds one parsed recognition result; when error is non-null, the transcription listener logs it
 * and skips correction.
 */
package com.syvonor.hearing.util.xunfei_speech

data class ParsedResult(
    val text: String = "",
    val words: List<WordInfo> = emptyList(),
    val sn: String = "",  // 序号
    val pgs: String = "",  // pgs字段
    val rg: IntRange? = null,  // 替换区间
    val isLast: Boolean = false,
    val resultType: ResultType = ResultType.PARTIAL,
    val error: String? = null
)
