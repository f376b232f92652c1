/*
 * Immutable value holder describing one sound by kind and level, with optional frequency and sweep
 * settings that nothing here checks against the kind.
 */
package com.syvonor.hearing.util.ear_test

data class SoundConfig(
        val type: SoundType,      // 音频类型（必选）
        val db: Double,           // 音量（dB，必选）
        val freq: Int = 0,        // 纯音频率（默认0）
        val startFreq: Double? = null,  // 扫频起始频率（可选）
        val endFreq: Double? = null,    // 扫频结束频率（可选）
        val duration: Double? = 1.0     // 扫频时长（默认1.0）
)
