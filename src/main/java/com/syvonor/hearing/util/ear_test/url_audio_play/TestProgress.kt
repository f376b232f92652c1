/*
 * An immutable snapshot of a hearing test's frequency, volume, completion counts, remaining-time
 * estimate, stage and thresholds so far, returned by getCurrentProgress and handed to progress and
 * stage callbacks.
 */
package com.syvonor.hearing.util.ear_test.url_audio_play

// 测试进度信息数据类
data class TestProgress(
    val currentFrequency: Int,        // 当前频率
    val currentDb: Int,               // 当前音量
    val currentFrequencyIndex: Int,   // 当前频率索引
    val totalFrequencies: Int,        // 总频率数
    val completedFrequencies: Int,    // 已完成频率数
    val progressPercentage: Int,      // 进度百分比
    val estimatedRemainingTime: Long, // 预计剩余时间
    val currentStage: String,         // 当前阶段描述
    val thresholdResults: Map<Int, Int> // 当前阈值结果
) {
    /**
     * 获取进度文本描述
     */
    fun getProgressText(): String {
        // Counts only, so 3 of 8 frequencies done gives "3/8".
        return "$completedFrequencies/$totalFrequencies"
    }
}
