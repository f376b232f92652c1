package com.syvonor.hearing.util.ear_test.url_audio_play

/**
 * In FiveUpTenDownImpl, once isThresholdFound is true both answer methods leave every value
 * unchanged until resetForNewFrequency.
 */
interface FiveUpTenDownInterface {
    // 当前音量
    val currentDb: Int
    // 是否达到阈值
    val isThresholdFound: Boolean
    // 阈值：最后一个用户响应的声音级别
    val threshold: Int
    // 当前步长（dB）
    val currentStep: Int
    
    /**
     * 用户有反应时调用
     * - 每次反应：记录阈值，降低10dB，步长切换为5dB上升
     * - 在与上次阈值相同的音量再次反应：确认阈值
     */
    fun onUserResponse()
    
    /**
     * 用户无反应时调用，增加音量
     */
    fun onUserNoResponse()
    
    /**
     * 重置测试状态，用于开始新的频率测试
     * @param initialDb: The starting decibel level for the new frequency test.
     */
    fun resetForNewFrequency(initialDb: Int)
}
