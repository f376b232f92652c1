/*
 * Runs a stepwise threshold search for one test frequency. Each missed tone raises currentDb by
 * currentStep. Each heard tone records currentDb as threshold, drops 10 dB and switches to 5 dB
 * rises. A second response at that same level sets isThresholdFound, after which both handlers
 * change nothing. resetForNewFrequency starts each frequency.
 */
package com.syvonor.hearing.util.ear_test.url_audio_play

class FiveUpTenDownImpl: FiveUpTenDownInterface {
    // 当前音量
    override var currentDb: Int = 0
    // 是否达到阈值
    override var isThresholdFound: Boolean = false
        private set
    // 阈值
    override var threshold: Int = 0
        private set
    // 当前步长（初始为10分贝）
    override var currentStep: Int = 10
        private set
    
    // 用户是否进行了响应
    private var hasUserResponded: Boolean = false
    
    // 用户有反应
    override fun onUserResponse() {
        if (!isThresholdFound) {
            // 检查是否达到阈值，并设置阈值
            checkThreshold()
            // checkThreshold must run before this overwrite, while threshold still holds the
            // previous response level; e.g. from 30: miss→40, hear→threshold 40, db 30, miss→35,
            // miss→40, hear→found.
            threshold = currentDb
            // 设置下一轮的音量为阈值减10dB
            currentDb = threshold - 10

            // 标记用户已经响应
            hasUserResponded = true

            // 切换到上升模式
            currentStep = 5
        }
    }

    override fun onUserNoResponse() {
        if (!isThresholdFound) {
            // 按当前步长增加音量
            currentDb += currentStep
        }
    }

    fun setCurrentStepFive() {
        currentStep = 5
    }
    
    // 重置测试状态，用于开始新的频率测试
    override fun resetForNewFrequency(initialDb: Int) {
        // currentStep is reset to the initial 10 dB step.
        currentStep = 10
        currentDb = initialDb
        isThresholdFound = false
        threshold = 0
        // 重置用户响应状态
        hasUserResponded = false
    }
    
    // 检查是否达到阈值
    private fun checkThreshold() {
        // 当前音量等于阈值，且用户已响应过，表示已经找到阈值
        if (hasUserResponded && currentDb == threshold) {
            isThresholdFound = true
        }
    }
}
