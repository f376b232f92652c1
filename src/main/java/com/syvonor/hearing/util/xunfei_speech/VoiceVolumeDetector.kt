/*
 * Scores loudness from 0 to 100 for a buffer of 16-bit little-endian PCM; the 30/70 blend combines
 * two scores that both come from the same RMS routine.
 */
package com.syvonor.hearing.util.xunfei_speech

import kotlin.math.sqrt

/**
 * 音量检测
 */
class VoiceVolumeDetector {

    /**
     * 提取人声音量
     */
    fun extractVoiceVolume(audioData: ByteArray, sampleRate: Int): Int {
        // 简单实现：计算音频的RMS值
        val rmsVolume = calculateRMSVolume(audioData)
        val voiceFrequencyVolume = analyzeVoiceFrequency(audioData, sampleRate)
        return ((rmsVolume * 0.3 + voiceFrequencyVolume * 0.7)).toInt().coerceIn(0, 100)
    }

    // 按16位小端PCM计算RMS，并映射到0-100
    private fun calculateRMSVolume(audioData: ByteArray): Int {
        var sum = 0.0
        for (i in 0..<audioData.size - 1 step 2) {
            if (i + 1 < audioData.size) {
                // The low byte is masked so it does not sign-extend, and toShort restores the
                // sign; for example, bytes 0x00 and 0x80 give -32768.
                val sample = (audioData[i].toInt() and 0xFF or (audioData[i + 1].toInt() shl 8)).toShort()
                sum += (sample * sample).toDouble()
            }
        }
        // A full-scale square wave maps to 100; an empty buffer gives NaN, which toInt turns into
        // 0.
        return (sqrt(sum / (audioData.size / 2)) / 32768.0 * 100).toInt().coerceIn(0, 100)
    }

    private fun analyzeVoiceFrequency(audioData: ByteArray, sampleRate: Int): Int {
        // 简化实现：人声主要频率在85-255Hz
        return calculateRMSVolume(audioData) // 简化实现
    }
}
