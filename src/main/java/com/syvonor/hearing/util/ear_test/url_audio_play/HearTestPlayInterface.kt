package com.syvonor.hearing.util.ear_test.url_audio_play

/**
 * 听力测试播放接口抽象基类
 * 提供基于URL的听力测试功能抽象
 */
abstract interface HearTestPlayInterface {
    /**
     * This names both the ear under test in setTestParams and the worse ear passed to
     * onMaskingRequired and startMaskingTest.
     */
    enum class EarSide {
        LEFT,   // 左耳
        RIGHT   // 右耳
    }
    
    /** 音频类型枚举 */
    enum class AudioType {
        /**
         * The current value is read with getCurrentAudioType, and changes are reported through
         * onAudioTypeChanged.
         */
        PURE_TONE,      // 纯音
        WARBLE_TONE     // 蝉音
    }

    /**
     * Frequencies are in Hz and levels in dB throughout. onTestComplete maps each tested frequency
     * to its threshold, the same shape as getThresholdResults.
     */
    interface HearTestListener {
        /**
         * 当开始播放音频时调用
         * @param frequency 当前测试频率 (Hz)
         * @param db 音量值 (dB)
         * @param url 音频资源的URL地址
         */
        fun onStartPlay(frequency: Int, db: Int, url: String)

        /**
         * 当测试完成时调用
         * @param results 测试结果 (频率 -> 阈值)
         */
        fun onTestComplete(results: Map<Int, Int>)
        
        /**
         * 当播放完成时调用
         */
        fun onPlayComplete()
        
        /**
         * 当音量改变时调用
         * @param frequency 当前测试频率 (Hz)
         * @param fromDb 上一个音量值 (dB)
         * @param toDb 当前音量值 (dB)
         */
        fun onDbChanged(frequency: Int, fromDb: Int, toDb: Int)
        
        /**
         * 当当前频率改变时调用
         * @param fromFrequency 上一个频率值 (Hz)
         * @param toFrequency 当前频率值 (Hz)
         */
        fun onFrequencyChanged(fromFrequency: Int, toFrequency: Int)
        
        /**
         * 当测试阶段改变时调用
         * @param stage 当前阶段描述
         * @param progress 当前进度信息
         */
        fun onStageChanged(stage: String, progress: TestProgress)
        
        /**
         * 当测试出现错误时调用
         * @param error 错误描述信息
         */
        fun onError(error: String)
        
        /**
         * 当检测到需要进行掩蔽测试时调用
         * @param frequency 当前频率 (Hz)
         * @param goodEarThreshold 较好耳阈值 (dB)
         * @param badEarSide 较差耳侧
         */
        fun onMaskingRequired(frequency: Int, goodEarThreshold: Int, badEarSide: EarSide)

        /**
         * 当间距改变时调用
         * @param step 当前步长 (dB)
         */
        fun onDbStepChanged(step: Int)

        /**
         * 当音频类型改变时调用
         * @param audioType 音频类型
         */
        fun onAudioTypeChanged(audioType: AudioType)

        /**
         * 测试暂停时调用
         */
        fun onTestPaused()

        /**
         * 测试恢复时调用
         */
        fun onTestResumed()

        /**
         * The frequency is in Hz, like every other frequency parameter here.
         */
        fun onFrequencySkipped(frequency: Int)

        /**
         * 当额外频率测试开始时调用
         * @param frequency 额外测试频率
         * @param reason 额外频率的原因
         */
        fun onExtraFrequencyStart(frequency: Int, reason: String)
    }

    /**
     * These differ from HearTestListener's onFrequencyChanged and onStageChanged because they also
     * carry a TestProgress snapshot, so a progress view need not call getCurrentProgress.
     */
    interface ProgressListener {
        /**
         * 当进度更新时调用
         * @param progress 当前进度信息
         */
        fun onProgressUpdated(progress: TestProgress)
        
        /**
         * 当频率改变时调用
         * @param fromFrequency 上一个频率
         * @param toFrequency 当前频率
         * @param progress 当前进度信息
         */
        fun onFrequencyChanged(fromFrequency: Int, toFrequency: Int, progress: TestProgress)
        
        /**
         * 当阶段改变时调用
         * @param stage 当前阶段描述
         * @param progress 当前进度信息
         */
        fun onStageChanged(stage: String, progress: TestProgress)
    }

    /** 开始测试 */
    fun startTest()

    /** 暂停测试 */
    fun pauseTest()

    /** 恢复测试 */
    fun resumeTest()

    /** 停止测试 */
    fun stopTest()

    /**
     * 设置监听器
     * @param listener 听力测试监听器
     */
    fun setTestListener(listener: HearTestListener?)
    
    /**
     * 设置进度监听器
     * @param listener 进度监听器
     */
    fun setProgressListener(listener: ProgressListener?)
    
    /**
     * 获取当前进度
     * @return 当前进度信息
     */
    fun getCurrentProgress(): TestProgress
    
    /**
     * 获取当前频率
     * @return 当前测试频率 (Hz)
     */
    fun getCurrentFrequency(): Int
    
    /**
     * 获取当前音量
     * @return 当前音量值 (dB)
     */
    fun getCurrentDb(): Int
    
    /**
     * 获取测试结果
     * @return 阈值结果映射表
     */
    fun getThresholdResults(): Map<Int, Int>

    /**
     * 设置对侧耳测试结果
     */
    fun setOppositeEarResults(results: Map<Int, Int>)

    /**
     * 获取当前测试序列
     */
    fun getCurrentTestSequence(): List<Int>

    /**
     * 获取当前基础测试频率（不包含额外频率）
     */
    fun getBaseTestSequence(): List<Int>

    /**
     * 获取额外频率
     */
    fun getExtraFrequencyResults(): Map<Int, Int>

    /**
     * 获取当前播放的是音调还是蝉音
     */
    fun getCurrentAudioType(): AudioType

    /**
     * 判断该频率是否需要进行带音测试
     * @param frequency 频率
     * @return true=需要带音测试，false=不在测试范围内
     */
    fun needMaskingTest(frequency: Int): Boolean

    /** 是否正在测试中 */
    fun isTesting(): Boolean
    
    /** 是否已暂停 */
    fun isPaused(): Boolean
    
    /**
     * 设置测试参数
     * @param hasTinnitus 是否有耳鸣
     * @param hasNoiseExposure 是否有噪声暴露史
     * @param hasFamilyHistory 是否有家族史
     */
    fun setTestParams(hasTinnitus: Boolean, hasNoiseExposure: Boolean,hasFamilyHistory:Boolean, earSide: EarSide)
    
    /**
     * 设置默认起始值
     */
    fun setStartDb(startDb: Int)

    /**
     * 设置普遍步长
     */
    fun setNormalStep(step: Int)

    /**
     * 设置点击步长
     */
    fun setClickStep(step: Int)


    /**
     * 每个频率的平均测试时长
     */
    fun setAverageTestTime(averageTimePerFrequency: Long)


    /**
     * 设置回溯分贝
     */

    fun setBackDb(backDb: Int)


    /**
     * Reports that the listener did not hear the tone playing at getCurrentDb() for
     * getCurrentFrequency().
     */
    fun onUserNoResponse()

    /**
     * Reports that the listener heard that same tone.
     */
    fun onUserResponse()

    /**
     * 执行掩蔽测试
     * @param frequency 频率 (Hz)
     * @param goodEarThreshold 较好耳阈值 (dB)
     * @param badEarSide 较差耳侧
     */
    fun startMaskingTest(frequency: Int, goodEarThreshold: Int, badEarSide: EarSide)


    /**
     * 跳过掩蔽测试
     */

    fun skipMaskingTest(frequency: Int)

    /**
     * 跳过当前频率测试
     */
    fun skipCurrentFrequency()
}
