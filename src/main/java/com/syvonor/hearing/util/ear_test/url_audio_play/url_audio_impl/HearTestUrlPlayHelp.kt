/*
 * Runs a staged hearing-threshold test with a URL-based audio player. A state manager holds the
 * current frequency, level, ear and results, and a five-up-ten-down staircase picks each next
 * level. Each round starts in playCurrentAudio, which looks up a file for the current frequency
 * and level and asks the player to prepare it; onPrepared starts playback. A tap (onUserResponse)
 * or playback ending untouched (onUserNoResponse) moves the staircase, and its level is written
 * back to the state manager before the next play. Once a threshold is found, the result is stored
 * and the frequency advances; a reported frequency of -1 ends the run through handleTestComplete.
 */
package com.syvonor.hearing.util.ear_test.url_audio_play.url_audio_impl

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.syvonor.hearing.response.AudioResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck.ProfessionalTestStart2UrlActivity
import com.syvonor.hearing.util.ear_test.url_audio_play.AudioListener
import com.syvonor.hearing.util.ear_test.url_audio_play.FiveUpTenDownImpl
import com.syvonor.hearing.util.ear_test.url_audio_play.HearTestPlayInterface
import com.syvonor.hearing.util.ear_test.url_audio_play.TestProgress
import com.syvonor.hearing.util.ear_test.url_audio_play.UrlAudioPlayer

/**
 * 听力测试播放控制器
 */
class HearTestUrlPlayHelp : HearTestPlayInterface {

    // 状态管理器
    private val stateManager = HearTestStateManager()

    // 五升十降算法
    private val fiveUpTenDown = FiveUpTenDownImpl()

    // 音频播放器
    private val audioPlayer = UrlAudioPlayer()

    // 声音路径
    private val audioUrlManager = AudioUrlManager()

    // 监听器
    private var testListener: HearTestPlayInterface.HearTestListener? = null
    /**
     * Optional progress observer. Every call goes through a null-safe call, so it may be left
     * unset or replaced at any time with setProgressListener.
     */
    private var progressListener: HearTestPlayInterface.ProgressListener? = null

    // 测试模式
    private var currentTestType = TestType.NORMAL

    /**
     * Set by pauseTest and cleared by resumeTest. Among the player callbacks only onPrepared reads
     * it, so a file that finishes preparing during a pause is held rather than started.
     */
    var isActivityPause = false

    // 常量
    private val No_Find = 120

    /**
     * Selects the lookup key, ear and player mode that every helper below branches on.
     * currentTestType is assigned only in the start methods.
     */
    enum class TestType {
        NORMAL,      // 正常测试
        CONVERT,      // 啭音测试
        MASKING      // 掩蔽测试
    }

    // 获取当前测试类型
    fun getCurrentTestType() = currentTestType

    // 掩蔽测试使用的音频类型：CONVERT 表示啭音，NORMAL 表示纯音
    private var maskingTestType = TestType.NORMAL

    // 设置音频数据
    fun setAudioData(audioResponse: AudioResponse) {
        // Every URL and level-range lookup reads from this data, so it must be in place before any
        // start method triggers the first play.
        audioUrlManager.setAudioData(audioResponse)
    }

    /**
     * Registers one listener on the player for the lifetime of this object. Its callbacks call
     * back into this class, which keeps the prepare, play, respond and next-level loop running
     * without any caller driving it.
     */
    init {
        // 设置音频监听器
        audioPlayer.setListener(object : AudioListener {
            override fun onPrepared() {
                val currentProgress = getCurrentProgress()
                Log.d(
                    ProfessionalTestStart2UrlActivity.audioTAG,
                    "onPrepared: ${currentProgress.currentDb} ${currentProgress.currentFrequency}"
                )
                Log.d(
                    ProfessionalTestStart2UrlActivity.audioTAG,
                    "isPaused():${isPaused()} isTesting:${isTesting()} isActivityPause：${isActivityPause}"
                )
                // Playback starts only while a test runs and neither pause flag is set. Otherwise
                // the prepared file waits, and resumeTest later starts it with play().
                if (!isPaused() && isTesting() && !isActivityPause) {
                    audioPlayer.play()
                }
            }

            override fun onCompletion() {
                Log.d(
                    ProfessionalTestStart2UrlActivity.audioTAG,
                    "isPaused():${isPaused()} isTesting:${isTesting()}"
                )
                // 播放完成，用户没点击，视为没听到
                if (!isPaused() && isTesting()) {
                    // A tone that ends without a tap is treated exactly like a miss.
                    // onUserNoResponse then moves the level and prepares the next file, so the
                    // loop continues unattended.
                    onUserNoResponse()
                }
            }

            override fun onError(error: String) {
                // 播放失败
                Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "音频错误：$error")
                // The error is reported first, and then the current frequency is skipped. In the
                // masking stage this records the maximum available level as that entry's result.
                testListener?.onError("音频播放错误: $error")
                // 发生错误时跳过当前频率
                skipCurrentFrequency()
            }


            // Buffering progress is ignored; only prepare, completion and error steer the test.
            override fun onBufferingUpdate(percent: Int) {
            }
        })
    }

    override fun setTestParams(
        hasTinnitus: Boolean,
        hasNoiseExposure: Boolean,
        hasFamilyHistory: Boolean,
        earSide: HearTestPlayInterface.EarSide,
    ) {
        // The ear is stored in the state manager and also fixed on the player as a channel.
        // Testing the other ear therefore needs another call to this method.
        stateManager.setTestParams(hasTinnitus, hasNoiseExposure, earSide)
        // 声道：0 为左，1 为右
        audioPlayer.setChannel(when (earSide) {
            HearTestPlayInterface.EarSide.LEFT -> 0
            HearTestPlayInterface.EarSide.RIGHT -> 1
        })

    }

    /**
     * Map of frequency to threshold for the other ear. needMaskingTest compares it with this ear's
     * results.
     */
    override fun setOppositeEarResults(results: Map<Int, Int>) {
        stateManager.setOppositeEarResults(results)
    }

    override fun setStartDb(startDb: Int) {
        stateManager.setStartDb(startDb)
    }

    override fun setNormalStep(step: Int) {
        stateManager.setNormalStep(step)
    }

    override fun setClickStep(step: Int) {
        stateManager.setClickStep(step)
    }

    override fun setBackDb(backDb: Int) {
        stateManager.setBackDb(backDb)
    }

    override fun setAverageTestTime(averageTimePerFrequency: Long) {
        stateManager.setAverageTestTime(averageTimePerFrequency)
    }

    /**
     * 设置掩蔽测试的类型，是否为啭音
     */
    fun setMaskingTestType(state: Boolean) {
        // true selects the warble tone for the masking file lookups and level limits and false the
        // pure tone. No other stage reads this value.
        maskingTestType = if (state) {
            TestType.CONVERT
        } else {
            TestType.NORMAL
        }

    }


    /**
     * currentTestType is set before anything reads it, because getCurrentProgress,
     * playCurrentAudio and the level helpers all branch on it. The staircase is reset only after
     * stateManager.startTest, so it starts from the level the state manager holds once the test
     * has begun.
     */
    override fun startTest() {
        // 确保没有其他测试在运行
        ensureTestStopped()

        // 开始测试
        currentTestType = TestType.NORMAL
        stateManager.startTest()

        // 重置算法参数
        fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())

        // 通知监听器
        testListener?.onAudioTypeChanged(stateManager.getCurrentAudioType())
        testListener?.onStageChanged("正常测试", getCurrentProgress())

        // 开始播放第一个音频
        playCurrentAudio()
    }

    /**
     * 确保之前的測試已經停止
     */
    private fun ensureTestStopped() {
        // A running test is stopped, which also releases the player. The player is then halted
        // immediately in every case, so leftover audio from an earlier run cannot overlap the new
        // first tone.
        if (stateManager.isTesting()) {
            Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "警告：前一个测试还在运行，强制停止")
            stopTest()
        }

        // 确保音频播放器停止
        audioPlayer.stopImmediately()
    }

    /**
     * Follows the same order as startTest. The only difference is that listeners are always told
     * warble tone here, whatever the state manager's own audio type is.
     */
    fun startConvertTest() {
        // 确保没有其他测试在运行
        ensureTestStopped()

        // 开始啭音测试
        currentTestType = TestType.CONVERT
        stateManager.startTest()

        // 重置算法参数
        fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())

        // 通知监听器
        testListener?.onAudioTypeChanged(HearTestPlayInterface.AudioType.WARBLE_TONE)
        testListener?.onStageChanged("啭音测试", getCurrentProgress())

        // 开始播放啭音
        playCurrentAudio()
    }

    fun startMaskingTest(maskingDataList: List<HearTestStateManager.MaskingTestData>) {
        Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "开始掩蔽测试")

        // An empty list finishes at once through handleTestComplete. currentTestType is left at
        // the previous stage and no masking data is stored.
        if (maskingDataList.isEmpty()) {
            handleTestComplete()
            return
        }

        currentTestType = TestType.MASKING

        // 设置掩蔽测试数据
        stateManager.setMaskingTestData(maskingDataList)
        // The general start must come before startMaskingTest, so the masking setup runs on a
        // state manager that is already testing.
        stateManager.startTest()
        stateManager.startMaskingTest()

        // 重置算法参数
        fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())

        // 通知监听器
        testListener?.onStageChanged("掩蔽测试", getCurrentProgress())

        // 从坏耳当前分贝开始
        fiveUpTenDown.setCurrentStepFive()
        // This overrides the reset above. The step becomes five and the level becomes the first
        // entry's currentBadEarDb, written to both the staircase and the state manager so they
        // agree. For example, a currentBadEarDb of 50 makes the first masking play at 50.
        val initialDb = stateManager.getCurrentMaskingTestData().currentBadEarDb
        fiveUpTenDown.currentDb = initialDb
        stateManager.setCurrentDb(initialDb)

        // onStageChanged above built its progress before the starting level was set, so a fresh
        // snapshot is pushed here with the bad-ear level in place.
        progressListener?.onProgressUpdated(getCurrentProgress())

        playCurrentAudio()
    }

    /**
     * Both pause flags are set before the player pauses, so a prepare that completes in between
     * will not start playback.
     */
    override fun pauseTest() {
        isActivityPause = true
        stateManager.pauseTest()
        audioPlayer.pause()
        testListener?.onTestPaused()
    }

    override fun resumeTest() {
        isActivityPause = false
        stateManager.resumeTest()
        // This calls play() directly rather than preparing again. It resumes the tone that was
        // paused, or starts a file whose onPrepared was held back during the pause.
        audioPlayer.play()
        testListener?.onTestResumed()
    }

    override fun stopTest() {
        stateManager.stopTest()
        audioPlayer.stop()
        audioPlayer.release()
    }

    override fun onUserResponse() {
        // Taps outside a running test are ignored. The tone is stopped before the staircase moves,
        // and the frequency and level are read first so listeners receive the level that was
        // actually heard.
        if (!stateManager.isTesting()) return

        Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "onUserResponse 用户点击了")
        // 停止音频播放
        audioPlayer.stopImmediately()
        Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "onUserResponse 执行了停止播放音频的操作")

        val frequency = stateManager.getCurrentFrequency()
        val oldDb = stateManager.getCurrentDb()

        if (currentTestType == TestType.MASKING) {
            handleMaskingUserResponse(frequency, oldDb)
        } else {
            handleNormalUserResponse(frequency, oldDb)
        }
    }

    /**
     * 处理掩蔽测试中的用户响应
     */
    private fun handleMaskingUserResponse(frequency: Int, oldDb: Int) {
        // The staircase is moved first; isThresholdFound and threshold are read only after it has
        // processed this tap.
        fiveUpTenDown.onUserResponse()

        if (fiveUpTenDown.isThresholdFound) {
            Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "onUserResponse 掩蔽测试找到阈值")
            // 找到阈值
            val threshold = fiveUpTenDown.threshold
            val maskingData = stateManager.getCurrentMaskingTestData()

            // 检查是否需要增加掩蔽级别
            if (!maskingData.hasIncreasedMasking && threshold >= maskingData.badEarDb + 20) {
                stateManager.increaseMaskingLevel()
                Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "增加掩蔽级别，重新测试")

                // 重置算法参数
                fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())
                fiveUpTenDown.setCurrentStepFive()

                // 通知监听器
                testListener?.onDbChanged(frequency, oldDb, stateManager.getCurrentDb())
                progressListener?.onProgressUpdated(getCurrentProgress())

                playCurrentAudio()
                return
            }

            // 完成掩蔽测试并移动到下一个
            stateManager.completeCurrentMaskingFrequency(threshold)
            progressListener?.onProgressUpdated(getCurrentProgress())

            // 检查是否还有更多掩蔽测试
            if (stateManager.isInMaskingMode()) {
                // 开始下一个掩蔽频率
                fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())
                fiveUpTenDown.setCurrentStepFive()
                playCurrentAudio()
            } else {
                // 所有测试完成
                handleTestComplete()
            }
        } else {
            // The level chosen by the staircase is raised to the lowest level with a file, so a
            // file quieter than the catalogue holds is never requested. For example, a staircase
            // value of -5 with a lowest file at 0 plays 0.
            val minDb = getMinDbForCurrentTest(frequency)
            if (fiveUpTenDown.currentDb < minDb) {
                fiveUpTenDown.currentDb = minDb
            }
            Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "frequency=$frequency 新的分贝=${fiveUpTenDown.currentDb}")
            // 继续测试掩蔽频率
            stateManager.setCurrentDb(fiveUpTenDown.currentDb)
            // The response is recorded only after the clamped level is stored, so the state
            // manager sees the level that will be played next.
            stateManager.addUserResponse(frequency, true)

            testListener?.onDbChanged(frequency, oldDb, stateManager.getCurrentDb())
            testListener?.onDbStepChanged(fiveUpTenDown.currentStep)
            progressListener?.onProgressUpdated(getCurrentProgress())

            Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "onUserResponse 播放新的分贝")
            playCurrentAudio()
        }
    }

    /**
     * 处理正常测试中的用户响应
     */
    private fun handleNormalUserResponse(frequency: Int, oldDb: Int) {
        // Used for both the normal and warble stages. In the threshold branch no addUserResponse
        // is recorded for this tap; the frequency simply advances.
        fiveUpTenDown.onUserResponse()

        if (fiveUpTenDown.isThresholdFound) {
            // 测试完成一个频率
            Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "onUserResponse 播放下一个音频")
            // 设置这个频率的初始分贝
            stateManager.setStartDb(oldDb)
            // 自动进入下一个
            handleThresholdFound(frequency)
        } else {
            // The same lower clamp as in the masking branch, here using the pure or warble tone
            // range of the current ear.
            val minDb = getMinDbForCurrentTest(frequency)
            if (fiveUpTenDown.currentDb < minDb) {
                fiveUpTenDown.currentDb = minDb
            }
            Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "frequency=$frequency 新的分贝=${fiveUpTenDown.currentDb}")
            // 继续测试当前频率
            stateManager.setCurrentDb(fiveUpTenDown.currentDb)
            stateManager.addUserResponse(frequency, true)

            testListener?.onDbChanged(frequency, oldDb, stateManager.getCurrentDb())
            testListener?.onDbStepChanged(fiveUpTenDown.currentStep)
            Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "onUserResponse 播放新的分贝")
            playCurrentAudio()
        }
    }

    override fun onUserNoResponse() {
        Log.d(
            ProfessionalTestStart2UrlActivity.audioTAG,
            "onUserNoResponse stateManager.isTesting()：${stateManager.isTesting()}"
        )
        // Ignored outside a running test. This guard also covers onCompletion, which only calls it
        // while testing and not paused.
        if (!stateManager.isTesting()) return

        // 停止音频播放
        audioPlayer.stopImmediately()

        val frequency = stateManager.getCurrentFrequency()
        val oldDb = stateManager.getCurrentDb()

        // 更新用户没听到
        fiveUpTenDown.onUserNoResponse()
        stateManager.addUserResponse(frequency, false)

        stateManager.setCurrentDb(fiveUpTenDown.currentDb)

        testListener?.onDbChanged(frequency, oldDb, stateManager.getCurrentDb())
        playCurrentAudio()
    }

    /**
     * Reached from the player's error callback, from actuallyPlayCurrentAudio after recording
     * No_Find, and from skipMaskingTest.
     */
    override fun skipCurrentFrequency() {
        val frequency = stateManager.getCurrentFrequency()


        if (currentTestType == TestType.MASKING) {
            // 对于掩蔽测试，使用最大可用分贝
            val maxDb = getMaxDbForCurrentTest(frequency)
            // A skipped masking entry is completed with the maximum available level for its bad
            // ear and audio type, instead of a measured threshold.
            stateManager.completeCurrentMaskingFrequency(maxDb)
            progressListener?.onProgressUpdated(getCurrentProgress())

            // 检查是否还有更多掩蔽测试
            if (stateManager.isInMaskingMode()) {
                // 开始下一个掩蔽频率
                fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())
                fiveUpTenDown.setCurrentStepFive()
                playCurrentAudio()
            } else {
                // 所有测试完成
                handleTestComplete()
            }
        } else {
            // 对于正常测试
            stateManager.skipCurrentFrequency()
            progressListener?.onProgressUpdated(getCurrentProgress())

            // 重置算法参数
            fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())

            // 通知监听器
            testListener?.onFrequencySkipped(frequency)
            playCurrentAudio()
        }
    }


    override fun skipMaskingTest(frequency: Int) {
        // Acts on whichever entry is current, through the same path as any other skip.
        skipCurrentFrequency()
    }

    override fun getCurrentFrequency(): Int {
        return stateManager.getCurrentFrequency()
    }

    override fun getCurrentDb(): Int {
        return stateManager.getCurrentDb()
    }

    fun getCurrentMaskingTestData(): HearTestStateManager.MaskingTestData {
        return stateManager.getCurrentMaskingTestData()
    }

    /**
     * The warble stage shares the normal progress calculation; only masking has its own.
     */
    override fun getCurrentProgress(): TestProgress {

        return when (currentTestType) {
            TestType.MASKING -> {
                getMaskingTestProgress()
            }

            else -> {
                getNormalTestProgress()
            }
        }
    }

    /**
     * 获取正常测试进度
     */
    private fun getNormalTestProgress(): TestProgress {
        // The percentage uses integer division. For example, 3 completed of 8 gives 37.
        val completedCount = stateManager.getCompletedFrequenciesCount()
        val totalFrequencies = stateManager.getTotalFrequenciesCount()

        return TestProgress(
            currentFrequency = stateManager.getCurrentFrequency(),
            currentDb = stateManager.getCurrentDb(),
            currentFrequencyIndex = stateManager.getCurrentFrequencyIndex(),
            totalFrequencies = totalFrequencies,
            completedFrequencies = completedCount,
            progressPercentage = if (totalFrequencies > 0) (completedCount * 100 / totalFrequencies) else 0,
            estimatedRemainingTime = stateManager.getEstimatedRemainingTime(),
            currentStage = getCurrentStage(),
            thresholdResults = stateManager.getThresholdResults()
        )
    }

    /**
     * 获取掩蔽测试进度
     */
    private fun getMaskingTestProgress(): TestProgress {
        val maskingData = stateManager.getMaskingTestDataList()
        stateManager.getCurrentMaskingTestData()
        // Completed count is the number of thresholds held, and the total adds the entries still
        // in the masking list. For example, 2 thresholds and 3 entries left give a total of 5 and
        // 40 percent.
        val completedCount = stateManager.getThreshold().size
        val totalFrequencies = stateManager.getThreshold().size + maskingData.size

        val currentFrequency = stateManager.getCurrentFrequency()
        val currentDb = stateManager.getCurrentDb()

        // 计算掩蔽测试的进度
        val progressPercent = if (totalFrequencies > 0) {
            (completedCount * 100 / totalFrequencies)
        } else {
            0
        }

        // 计算掩蔽测试的剩余时间
        val estimatedRemainingTime = if (completedCount > 0) {
            val elapsedTime =
                System.currentTimeMillis() - stateManager.getMaskingTestStartTime()
            val averageTimePerFrequency = elapsedTime / completedCount
            averageTimePerFrequency * (totalFrequencies - completedCount)
        } else {
            stateManager.getAverageTestTime() * totalFrequencies
        }

        // currentFrequencyIndex is set to the completed count, so the index counts finished
        // entries rather than a position in a frequency sequence.
        return TestProgress(
            currentFrequency = currentFrequency,
            currentDb = currentDb,
            currentFrequencyIndex = completedCount,
            totalFrequencies = totalFrequencies,
            completedFrequencies = completedCount,
            progressPercentage = progressPercent,
            estimatedRemainingTime = estimatedRemainingTime,
            currentStage = getCurrentStage(),
            thresholdResults = stateManager.getThresholdResults()
        )
    }

    override fun getThresholdResults(): Map<Int, Int> {
        return stateManager.getThresholdResults()
    }

    // 额外频率结果
    override fun getExtraFrequencyResults(): Map<Int, Int> {
        return stateManager.getExtraFrequencyResults()
    }

    override fun isTesting(): Boolean {
        return stateManager.isTesting()
    }

    override fun isPaused(): Boolean {
        return stateManager.isPaused()
    }

    /**
     * A missing result counts as 0 on either side. For example, 70 on this ear against 25 on the
     * other gives 45, so masking is needed. With no result on this ear and none on the other, the
     * difference is 0 and it is not.
     */
    override fun needMaskingTest(frequency: Int): Boolean {
        // 本侧阈值与对侧阈值相差 40dB 及以上时需要掩蔽
        val oppositeDb = stateManager.getOppositeEarResults()[frequency] ?: 0
        val currentDb = stateManager.getThresholdResults()[frequency] ?: 0
        return currentDb - oppositeDb >= 40
    }

    /**
     * Only the warble stage forces warble tone. The masking stage also defers to the state manager
     * here rather than to maskingTestType.
     */
    override fun getCurrentAudioType(): HearTestPlayInterface.AudioType {
        return when (currentTestType) {
            TestType.CONVERT -> {
                // 啭音测试
                return HearTestPlayInterface.AudioType.WARBLE_TONE
            }

            else -> {
                stateManager.getCurrentAudioType()
            }
        }
    }

    override fun getBaseTestSequence(): List<Int> {
        return stateManager.getBaseTestSequence()
    }

    override fun getCurrentTestSequence(): List<Int> {
        return stateManager.getCurrentTestSequence()
    }

    fun isMainTestComplete(): Boolean {
        return stateManager.isMainTestComplete()
    }

    /**
     * Either listener may be replaced or cleared at any time; every notification is a null-safe
     * call.
     */
    override fun setTestListener(listener: HearTestPlayInterface.HearTestListener?) {
        this.testListener = listener
    }

    override fun setProgressListener(listener: HearTestPlayInterface.ProgressListener?) {
        this.progressListener = listener
    }

    /**
     * 播放当前音频
     */
    private fun playCurrentAudio() {
        // 确保测试正在运行
        if (!stateManager.isTesting() || stateManager.isPaused()) return


        // 检查音频播放器状态
        if (audioPlayer.isPlaying()) {
            Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "警告：音频播放器仍在播放，先停止")
            audioPlayer.stopImmediately()

            // If the player is still sounding, it is stopped and the real play runs 100 ms later
            // on the main looper. Otherwise it runs at once on the calling thread. The testing and
            // pause guard above is checked only when playCurrentAudio is called, not again when
            // the delayed play runs.
            Handler(Looper.getMainLooper()).postDelayed({
                actuallyPlayCurrentAudio()
            }, 100)

        } else {
            actuallyPlayCurrentAudio()
        }
    }

    /**
     * 实际播放当前音频
     */
    private fun actuallyPlayCurrentAudio() {
        val frequency = stateManager.getCurrentFrequency()
        // The state manager reports -1 when no frequency is left, and the run ends here.
        if (frequency == -1) {
            // 没有更多频率，测试完成
            handleTestComplete()
            return
        }

        val db = stateManager.getCurrentDb()

        // 检查分贝是否超过最大可用分贝
        val maxDb = getMaxDbForCurrentTest(frequency)
        Log.d(
            ProfessionalTestStart2UrlActivity.audioTAG,
            "frequency=$frequency maxDb=$maxDb db=$db testType=${currentTestType}"
        )
        // A level above the top file ends the frequency. With no files at all, nothing is
        // recorded. Otherwise No_Find is stored and skipCurrentFrequency moves on. For example, a
        // maximum of 100 and a staircase level of 105 end the frequency with No_Find; in the
        // masking stage the entry is additionally completed with the maximum level.
        if (db > maxDb) {
            Log.d(
                ProfessionalTestStart2UrlActivity.audioTAG,
                "当前分贝 $db dB 超过最大分贝 $maxDb dB，跳过频率 $frequency Hz"
            )
            // 检查这个频率是否有任何可用音频
            val availableDbs = getAvailableDbsForCurrentTest(frequency)
            if (availableDbs.isEmpty()) {
                Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "频率 ${frequency}Hz 没有任何可用音频文件，直接跳过")
                testListener?.onError("频率 ${frequency}Hz 没有可用音频文件，跳过该频率")
                skipFrequencyWithoutResult(frequency)
            } else {
                stateManager.setThreshold(frequency, No_Find)
                skipCurrentFrequency()
            }
            return
        }

        // 获取音频URL
        val audioUrlsPair = getAudioUrlsForCurrentTest(frequency, db)
        val audioUrl = audioUrlsPair.first
        val bandUrl = audioUrlsPair.second
        if (audioUrl == null) {
            // 没有找到可用音频
            val availableDbs = getAvailableDbsForCurrentTest(frequency)
            // When some levels exist but not this one, the staircase is stepped as for a miss and
            // the play is retried. Each retry passes the maximum check above again, so climbing
            // past the top file ends in the skip path.
            if (availableDbs.isEmpty()) {
                // 这个频率确实没有任何音频文件
                Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "频率 ${frequency}Hz 没有任何可用音频文件，直接跳过")
                testListener?.onError("频率 ${frequency}Hz 没有可用音频文件，跳过该频率")
                skipFrequencyWithoutResult(frequency)
            } else {
                // 可能是当前分贝没有对应的音频，但其他分贝有
                testListener?.onError("频率 ${frequency}Hz 的分贝 ${db}dB 音频不存在，尝试下一个分贝")
                // 尝试播放下一个可能的分贝
                fiveUpTenDown.onUserNoResponse()
                val newDb = fiveUpTenDown.currentDb
                stateManager.setCurrentDb(newDb)

                testListener?.onDbChanged(frequency, db, newDb)
                // 递归调用播放新的分贝
                Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "尝试下一个分贝: $newDb dB")
                playCurrentAudio()
            }
            return
        }
        // 根据测试类型播放音频
        when (currentTestType) {
            TestType.MASKING -> {
                // 掩蔽测试 - 掩蔽好耳
                val maskingData = stateManager.getCurrentMaskingTestData()
                // The side passed to the player is the bad ear, chosen from isLeftEarBad. The band
                // URL from the lookup is passed only in this stage.
                Log.d(
                    ProfessionalTestStart2UrlActivity.audioTAG,
                    "掩蔽测试 - 频率: ${frequency}Hz, 需要掩蔽: ${maskingData.isLeftEarBad}"
                )

                val earSide = if (maskingData.isLeftEarBad) {
                    HearTestPlayInterface.EarSide.LEFT // 掩蔽左耳，测试右耳
                } else {
                    HearTestPlayInterface.EarSide.RIGHT // 掩蔽右耳，测试左耳
                }

                // 播放测试音与掩蔽音
                audioPlayer.prepare(audioUrl, bandUrl, earSide, UrlAudioPlayer.TestType.MASKING)
            }

            TestType.CONVERT -> {
                // 啭音测试
                audioPlayer.prepare(
                    audioUrl,
                    earSide = stateManager.getCurrentEarSide(),
                    testType = UrlAudioPlayer.TestType.CONVERT
                )
            }

            TestType.NORMAL -> {
                // 正常测试
                audioPlayer.prepare(
                    audioUrl,
                    earSide = stateManager.getCurrentEarSide(),
                    testType = UrlAudioPlayer.TestType.NORMAL
                )
            }
        }

        // Reported once prepare has been requested. Audible playback begins later, in onPrepared.
        testListener?.onStartPlay(frequency, db, audioUrl)
    }

    /**
     * 获取当前测试的最大分贝
     */
    private fun getMaxDbForCurrentTest(frequency: Int): Int {
        // All three range helpers build the same key. Masking uses the bad-ear side, the audio
        // type from maskingTestType and isMasking true. The other stages use the state manager's
        // ear with a fixed audio type and isMasking false.
        return when (currentTestType) {
            TestType.MASKING -> audioUrlManager.getMaxDbForFrequency(
                frequency = frequency,
                earSide = if (stateManager.getCurrentMaskingTestData().isLeftEarBad) HearTestPlayInterface.EarSide.LEFT else HearTestPlayInterface.EarSide.RIGHT,
                audioType = if (maskingTestType == TestType.NORMAL) HearTestPlayInterface.AudioType.PURE_TONE else HearTestPlayInterface.AudioType.WARBLE_TONE,
                isMasking = true
            )

            TestType.CONVERT -> audioUrlManager.getMaxDbForFrequency(
                frequency = frequency,
                earSide = stateManager.getCurrentEarSide(),
                audioType = HearTestPlayInterface.AudioType.WARBLE_TONE,
                isMasking = false
            )

            TestType.NORMAL -> audioUrlManager.getMaxDbForFrequency(
                frequency = frequency,
                earSide = stateManager.getCurrentEarSide(),
                audioType = HearTestPlayInterface.AudioType.PURE_TONE,
                isMasking = false
            )
        }
    }


    /**
     * 获取当前测试的最小分贝
     */
    private fun getMinDbForCurrentTest(frequency: Int): Int {
        // Feeds the lower clamp in both response handlers, so its key has to match the one used
        // for the maximum and for the URLs.
        return when (currentTestType) {
            TestType.MASKING -> audioUrlManager.getMinDbForFrequency(
                frequency = frequency,
                earSide = if (stateManager.getCurrentMaskingTestData().isLeftEarBad) HearTestPlayInterface.EarSide.LEFT else HearTestPlayInterface.EarSide.RIGHT,
                audioType = if (maskingTestType == TestType.NORMAL) HearTestPlayInterface.AudioType.PURE_TONE else HearTestPlayInterface.AudioType.WARBLE_TONE,
                isMasking = true
            )

            TestType.CONVERT -> audioUrlManager.getMinDbForFrequency(
                frequency = frequency,
                earSide = stateManager.getCurrentEarSide(),
                audioType = HearTestPlayInterface.AudioType.WARBLE_TONE,
                isMasking = false
            )

            TestType.NORMAL -> audioUrlManager.getMinDbForFrequency(
                frequency = frequency,
                earSide = stateManager.getCurrentEarSide(),
                audioType = HearTestPlayInterface.AudioType.PURE_TONE,
                isMasking = false
            )
        }
    }

    /**
     * 获取当前测试的可用分贝列表
     */
    private fun getAvailableDbsForCurrentTest(frequency: Int): List<Int> {
        // An empty result is how the callers tell that a frequency has no files at all, as opposed
        // to missing only the requested level.
        return when (currentTestType) {
            TestType.MASKING -> audioUrlManager.getAvailableDbValuesForFrequency(
                frequency = frequency,
                earSide = if (stateManager.getCurrentMaskingTestData().isLeftEarBad) HearTestPlayInterface.EarSide.LEFT else HearTestPlayInterface.EarSide.RIGHT,
                audioType = if (maskingTestType == TestType.NORMAL) HearTestPlayInterface.AudioType.PURE_TONE else HearTestPlayInterface.AudioType.WARBLE_TONE,
                isMasking = true
            )

            TestType.CONVERT -> audioUrlManager.getAvailableDbValuesForFrequency(
                frequency = frequency,
                earSide = stateManager.getCurrentEarSide(),
                audioType = HearTestPlayInterface.AudioType.WARBLE_TONE,
                isMasking = false
            )

            TestType.NORMAL -> audioUrlManager.getAvailableDbValuesForFrequency(
                frequency = frequency,
                earSide = stateManager.getCurrentEarSide(),
                audioType = HearTestPlayInterface.AudioType.PURE_TONE,
                isMasking = false
            )
        }
    }

    /**
     * 获取当前测试的音频URL对
     * 右耳数据左耳测试，右侧掩蔽左耳
     * 左耳数据右耳测试，左侧掩蔽右耳
     */
    private fun getAudioUrlsForCurrentTest(frequency: Int, db: Int): Pair<String?, String?> {
        return when (currentTestType) {
            TestType.MASKING -> {
                val maskingData = stateManager.getCurrentMaskingTestData()
                val audioType = if (maskingTestType == TestType.NORMAL) {
                    HearTestPlayInterface.AudioType.PURE_TONE
                } else {
                    HearTestPlayInterface.AudioType.WARBLE_TONE
                }
                // The staircase level is written into currentBadEarDb before it is read back as
                // badEarDb, so the bad-ear file always follows stateManager.getCurrentDb(). The good-ear
                // level comes unchanged from currentGoodEarDb. Building the URLs therefore changes
                // the current masking data on every play.
                maskingData.currentBadEarDb = stateManager.getCurrentDb()
                // 掩蔽测试。纯音或啭音
                val goodEarDb = maskingData.currentGoodEarDb
                val badEarDb = maskingData.currentBadEarDb

                // 处理掩蔽耳 良耳 根据好坏耳去拿数据
                val earSide = if (maskingData.isLeftEarBad) {
                    HearTestPlayInterface.EarSide.LEFT // 掩蔽左耳，测试右耳
                } else {
                    HearTestPlayInterface.EarSide.RIGHT // 掩蔽右耳，测试左耳
                }
                // 根据具体好坏耳去取数据
                val pair = audioUrlManager.getMaskingAudioUrlsNew(
                    frequency,
                    badEarDb,
                    goodEarDb,
                    earSide,
                    audioType
                )

                // First is the test-tone URL and second the band URL. A null first makes
                // actuallyPlayCurrentAudio treat the level as missing.
                pair.first to pair.second
            }

            TestType.CONVERT -> {
                // 啭音测试，获取单个音频，不需要频带
                val audioUrl = audioUrlManager.getSingleAudioUrl(
                    frequency = frequency,
                    db = db,
                    earSide = stateManager.getCurrentEarSide(),
                    audioType = HearTestPlayInterface.AudioType.WARBLE_TONE,
                    isMasking = false
                )
                // The warble and normal stages return no band, so the player gets only the single
                // tone URL.
                Pair(audioUrl, null)
            }

            TestType.NORMAL -> {
                // 正常测试，获取单个音频
                val audioUrl = audioUrlManager.getSingleAudioUrl(
                    frequency = frequency,
                    db = db,
                    earSide = stateManager.getCurrentEarSide(),
                    audioType = HearTestPlayInterface.AudioType.PURE_TONE,
                    isMasking = false
                )
                Pair(audioUrl, null)
            }
        }


    }

    /**
     * 跳过频率且不记录结果
     */
    private fun skipFrequencyWithoutResult(frequency: Int) {
        Log.d(ProfessionalTestStart2UrlActivity.audioTAG, "跳过频率且不记录结果: $frequency Hz")

        // The state manager is told to skip in both branches before the stage-specific steps below
        // run.
        stateManager.skipCurrentFrequency()

        if (currentTestType == TestType.MASKING) {
            // 对于掩蔽测试
            stateManager.completeCurrentMaskingFrequency(getMaxDbForCurrentTest(frequency))

            if (stateManager.isInMaskingMode()) {
                fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())
                fiveUpTenDown.setCurrentStepFive()

                playCurrentAudio()
            } else {
                handleTestComplete()
            }
        } else {
            // 对于正常测试
            stateManager.moveToNextFrequency()
            progressListener?.onProgressUpdated(getCurrentProgress())

            // 重置算法参数
            fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())

            // 通知监听器
            testListener?.onFrequencySkipped(frequency)

            playCurrentAudio()
        }

    }

    /**
     * 处理找到阈值
     */
    private fun handleThresholdFound(frequency: Int) {
        // Called only from handleNormalUserResponse. The threshold is read from the staircase
        // before anything is reset.
        val threshold = fiveUpTenDown.threshold

        if (currentTestType == TestType.MASKING) {
            // 完成掩蔽测试
            stateManager.completeCurrentMaskingFrequency(threshold)

            // 检查是否还有更多掩蔽测试
            if (stateManager.isInMaskingMode()) {
                // 开始下一个掩蔽频率
                val badEarDb = stateManager.getCurrentMaskingTestData().badEarDb
                fiveUpTenDown.resetForNewFrequency(badEarDb)
                stateManager.setCurrentDb(badEarDb)
                playCurrentAudio()
            } else {
                // 所有测试完成
                handleTestComplete()
            }
        } else {
            // 正常测试
            stateManager.setThreshold(frequency, threshold)
            // The threshold is stored for the old frequency before the state manager advances. The
            // staircase is reset afterwards, so it reads the next frequency's level.
            stateManager.moveToNextFrequency()
            progressListener?.onProgressUpdated(getCurrentProgress())

            // 重置算法参数
            fiveUpTenDown.resetForNewFrequency(stateManager.getCurrentDb())

            playCurrentAudio()
        }
    }

    /**
     * 处理测试完成
     */
    private fun handleTestComplete() {
        // The full result map goes to the listener, and then the player is released. A later start
        // method calls stopImmediately on the player before playing.
        val thresholdResults = stateManager.getThresholdResults()
        testListener?.onTestComplete(thresholdResults)

        // 清理
        audioPlayer.release()
    }

    /**
     * 获取当前阶段名称
     */
    private fun getCurrentStage(): String {
        return when (currentTestType) {
            TestType.MASKING -> "掩蔽测试"
            TestType.CONVERT -> "啭音测试"
            TestType.NORMAL -> {
                // In the normal stage, a current frequency of 1000 that already has a stored
                // result is labelled as the 1000 Hz retest rather than normal testing.
                if (stateManager.getCurrentFrequency() == 1000 && stateManager.getThresholdResults().containsKey(1000)) {
                    "复测1000Hz"
                } else {
                    "正常测试"
                }
            }
        }
    }

    /**
     * 获取对侧结果
     */
    private fun getOppositeEarResults(): Map<Int, Int> {
        // 返回另一侧的测试结果
        return stateManager.getOppositeEarResults()
    }

    override fun startMaskingTest(
        frequency: Int,
        goodEarThreshold: Int,
        badEarSide: HearTestPlayInterface.EarSide,
    ) {

    }
}
