package com.syvonor.hearing.util.xunfei_speech

/**
 * 转录统计信息
 */
data class TranscriptionStats(
    val segmentCount: Int,
    val totalLength: Int,
    val currentSegmentLength: Int,
    val elapsedTime: Long,
    val remainingTime: Long,
    val contextLength: Int,
)
