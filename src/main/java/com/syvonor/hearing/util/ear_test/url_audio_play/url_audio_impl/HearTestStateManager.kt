/*
 * Drives a hearing-test session as a state machine, holding the frequency order, the level being
 * played, the recorded thresholds and an optional masking phase. setTestParams picks the tone type
 * and trims the sequence, and startTest resets the run and the clock. The caller then records
 * results with setThreshold and addUserResponse, advancing with moveToNextFrequency or
 * skipCurrentFrequency, which pass over extra frequencies whose neighbours already agree. Once the
 * index runs past the end, setMaskingTestData and startMaskingTest work through a queue of masking
 * entries until completeCurrentMaskingFrequency empties it and marks the main test completed.
 */
package com.syvonor.hearing.util.ear_test.url_audio_play.url_audio_impl

import android.util.Log
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.ear_test.url_audio_play.HearTestPlayInterface
import kotlin.math.abs

class HearTestStateManager {
    
    /**
     * Per-frequency masking record whose current levels are changed in place by
     * updateCurrentMaskingDb and increaseMaskingLevel, while badEarDb stays the baseline that
     * shouldIncreaseMasking compares against.
     */
    data class MaskingTestData(
        val frequency: Int,
        var goodEarDb: Int,      // 好耳基础dB值
        var badEarDb: Int,        // 差耳基础dB值
        var currentGoodEarDb: Int, // 好耳当前dB值（会动态调整）
        var currentBadEarDb: Int,  // 差耳当前dB值
        var badEarThreshold: Int = -1, // 差耳阈值，默认-1
        var isLeftEarBad: Boolean = true, // 左耳是否为差耳
        var hasIncreasedMasking: Boolean = false // 是否已经增加过掩蔽
    )
    
    private var isTesting = false
    private var isPaused = false
    private var isMainTestCompleted = false

    /**
     * Level in play; reset to startDb by startTest and on every frequency move, and kept equal to
     * the bad ear's current level while masking.
     */
    private var currentDb = 40 //startDb
    private var normalStep = 10
    private var clickStep = 5 //点击一次跳步
    private var backDb = 10
    private var startDb = 40
    /**
     * Set by startTest and read both for elapsed time in the estimate and as the masking start
     * time, so it is not reset when masking begins.
     */
    private var testStartTime = 0L

    private var isInMaskingMode = false
    private var currentMaskingFrequency = 0
    private var currentMaskingTestData: MaskingTestData? = null
    /**
     * Works as a queue: the head is the entry under test, and each completed entry is removed, so
     * its size is the number still to test.
     */
    private var maskingTestDataList = mutableListOf<MaskingTestData>()

    private var currentEarSide: HearTestPlayInterface.EarSide = HearTestPlayInterface.EarSide.LEFT
    private var currentAudioType: HearTestPlayInterface.AudioType = HearTestPlayInterface.AudioType.PURE_TONE
    private var averageTimePerFrequency = 0L

    // 测试参数
    private var hasTinnitus: Boolean = false
    private var hasNoiseExposure: Boolean = false

    // 测试序列（包含所有频率，包括加测）
    private val fullTestSequence = listOf(1000, 2000, 3000, 4000, 8000, 6000, 1500, 500, 750, 250, 125)
    // 当前测试序列（根据参数调整后的序列）
    private var currentTestSequence = mutableListOf<Int>()

    // 当前频率索引
    private var currentFrequencyIndex = 0

    // 测试结果
    private val thresholdResults = mutableMapOf<Int, Int>()
    // 额外频率测试结果（用于记录加测频率的结果）
    private val extraFrequencyResults = mutableMapOf<Int, Int>()
    // 用户响应记录
    private val responseHistory = mutableMapOf<Int, MutableList<Boolean>>()
    // 跳过的频率集合
    private val skippedFrequencies = mutableSetOf<Int>()
    // 对耳测试结果
    private val oppositeEarResults = mutableMapOf<Int, Int>()

    // Getter方法
    fun isTesting(): Boolean = isTesting
    fun isPaused(): Boolean = isPaused
    fun getCurrentDb(): Int = currentDb
    /**
     * Returns the live internal map typed as read-only, so later recordings show through in a held
     * reference.
     */
    fun getThresholdResults(): Map<Int, Int> = thresholdResults
    fun getExtraFrequencyResults(): Map<Int, Int> = extraFrequencyResults
    fun getBaseTestSequence(): List<Int> = fullTestSequence
    fun getCurrentTestSequence(): List<Int> = currentTestSequence
    fun getCurrentAudioType(): HearTestPlayInterface.AudioType = currentAudioType
    fun getCurrentEarSide(): HearTestPlayInterface.EarSide = currentEarSide
    fun isInMaskingMode(): Boolean = isInMaskingMode
    fun isMainTestCompleted(): Boolean = isMainTestCompleted
    fun getAverageTestTime(): Long = averageTimePerFrequency
    fun getOppositeEarResults(): Map<Int, Int> = oppositeEarResults

    // Setter方法
    fun setStartDb(db: Int) {
        startDb = db
        currentDb = db
    }

    fun setNormalStep(step: Int) {
        normalStep = step
    }

    fun setClickStep(step: Int) {
        clickStep = step
    }

    fun setBackDb(db: Int) {
        backDb = db
    }

    fun setAverageTestTime(time: Long) {
        averageTimePerFrequency = time
    }

    /**
     * Must be followed by anything that relies on the audio type, since updateTestSequence derives
     * it from hasTinnitus here.
     */
    fun setTestParams(hasTinnitus: Boolean, hasNoiseExposure: Boolean, earSide: HearTestPlayInterface.EarSide) {
        this.hasTinnitus = hasTinnitus
        this.hasNoiseExposure = hasNoiseExposure
        this.currentEarSide = earSide
        updateTestSequence()
    }

    /**
     * Copies the entries rather than keeping the caller's map, so later changes to that map do not
     * reach this state.
     */
    fun setOppositeEarResults(results: Map<Int, Int>) {
        oppositeEarResults.clear()
        oppositeEarResults.putAll(results)
    }

    fun setMaskingTestData(maskingDataList: List<MaskingTestData>) {
        maskingTestDataList.clear()
        maskingTestDataList.addAll(maskingDataList)
    }

    // 获取当前频率
    fun getCurrentFrequency(): Int {
        // Yields -1 once the index has passed the last entry, for example after moving on from 125
        // Hz.
        return if (isInMaskingMode) currentMaskingFrequency
        else if (currentFrequencyIndex < currentTestSequence.size) {
            currentTestSequence[currentFrequencyIndex]
        } else -1
    }

    // 开始测试
    fun startTest() {
        // Clears the results, responses and skips, but leaves the masking queue and the
        // opposite-ear results untouched.
        isTesting = true
        isPaused = false
        currentFrequencyIndex = 0
        currentDb = startDb
        currentTestSequence.clear()
        currentTestSequence.addAll(fullTestSequence)
        thresholdResults.clear()
        extraFrequencyResults.clear()
        responseHistory.clear()
        skippedFrequencies.clear()
        isInMaskingMode = false
        isMainTestCompleted = false
        testStartTime = System.currentTimeMillis()
    }

    // 开始掩蔽测试（从第一个频率开始）
    fun startMaskingTest() {
        // Does nothing on an empty list; otherwise the head entry becomes current and its current
        // bad-ear level becomes the starting dB.
        if (maskingTestDataList.isNotEmpty()) {
            isInMaskingMode = true
            currentMaskingTestData = maskingTestDataList.first()
            currentMaskingFrequency = currentMaskingTestData!!.frequency
            currentDb = currentMaskingTestData!!.currentBadEarDb
            Log.d("HearingTest", "开始掩蔽测试，频率: ${currentMaskingFrequency}Hz, 较差耳起始分贝: $currentDb")
        }
    }

    // 完成当前掩蔽频率的测试
    fun completeCurrentMaskingFrequency(threshold: Int) {
        // Stores the threshold both in the entry and in thresholdResults, replacing any main-test
        // value for that frequency. Removal relies on data-class equality and takes the first
        // equal entry, which is the head that was made current. It does nothing if no masking
        // entry is current.
        currentMaskingTestData?.let { data ->
            val frequency = data.frequency
            data.badEarThreshold = threshold
            thresholdResults[frequency] = threshold
            // 移除已完成的频率
            maskingTestDataList.remove(data)
            // 如果还有剩余的掩蔽频率，继续下一个
            if (maskingTestDataList.isNotEmpty()) {
                currentMaskingTestData = maskingTestDataList.first()
                currentMaskingFrequency = currentMaskingTestData!!.frequency
                currentDb = currentMaskingTestData!!.currentBadEarDb
                Log.d("HearingTest", "继续下一个掩蔽频率: ${currentMaskingFrequency}Hz")
            } else {
                isInMaskingMode = false
                isMainTestCompleted = true
                Log.d("HearingTest", "所有掩蔽测试完成")
            }
        }
    }

    // 获取当前掩蔽测试数据
    fun getCurrentMaskingTestData(): MaskingTestData {
        // Throws if no masking entry has been made current, so call it only after startMaskingTest
        // found data.
        return currentMaskingTestData!!
    }

    // 更新当前掩蔽分贝值
    fun updateCurrentMaskingDb(goodEarDb: Int, badEarDb: Int) {
        currentMaskingTestData?.let { data ->
            data.currentGoodEarDb = goodEarDb
            data.currentBadEarDb = badEarDb
            currentDb = badEarDb
        }
    }

    // 检查是否需要增加掩蔽（当前差耳分贝 >= 基础差耳分贝 + 20dB）
    fun shouldIncreaseMasking(): Boolean {
        // Example: with badEarDb 40, a current bad-ear level of 60 returns true, while 55 returns
        // false; with no current entry the result is false.
        return currentMaskingTestData?.let { data ->
            data.currentBadEarDb >= data.badEarDb + 20
        } ?: false
    }

    // 增加掩蔽级别（好耳分贝增加20dB）
    fun increaseMaskingLevel(): Boolean {
        // The return inside let exits the whole method with true; false means no masking entry is
        // current.
        return currentMaskingTestData?.let { data ->
            // 增加好耳的掩蔽分贝
            data.currentGoodEarDb += 20
            data.hasIncreasedMasking = true

            // 更新当前测试用的分贝值
            currentDb = data.currentBadEarDb
            return true
        } ?: false
    }

    fun pauseTest() {
        isPaused = true
    }

    fun resumeTest() {
        isPaused = false
    }

    fun stopTest() {
        isTesting = false
        isPaused = false
    }

    // 移动到下一个频率
    fun moveToNextFrequency() {
        // The while loop can skip several extra frequencies in one call, and each one skipped is
        // counted as completed for progress. Example: with 1000 Hz at 30 and 2000 Hz at 40, the
        // difference of 10 is under 20, so 1500 Hz is passed over.
        currentFrequencyIndex++
        // 检查是否需要跳过当前频率（加测逻辑）
        while (currentFrequencyIndex < currentTestSequence.size &&
            shouldSkipCurrentFrequency()) {
            val skippedFreq = currentTestSequence[currentFrequencyIndex]
            Log.d("HearingTest", "跳过加测频率: ${skippedFreq}Hz")
            skippedFrequencies.add(skippedFreq)
            currentFrequencyIndex++
        }
        currentDb = startDb
    }

    // 判断是否需要跳过当前频率（加测判断逻辑）
    private fun shouldSkipCurrentFrequency(): Boolean {
        // 6000 Hz is judged by its neighbours only when there is neither tinnitus nor noise
        // exposure; otherwise it is always tested.
        val frequency = getCurrentFrequency()
        val shouldSkip = when (frequency) {
            750 -> shouldSkip750Hz()
            1500 -> shouldSkip1500Hz()
            6000 -> if (!hasTinnitus && !hasNoiseExposure) shouldSkip6000Hz() else false
            else -> false
        }

        // 调试日志（只在调试模式下显示）
        if (isDebug(MyApplication.getAppContext()) && frequency in listOf(750, 1500, 6000)) {
            Log.d("HearingTest", "频率 ${frequency}Hz: ${if (shouldSkip) "跳过" else "测试"} (加测判断)")
        }

        return shouldSkip
    }

    // 判断750Hz是否需要跳过
    private fun shouldSkip750Hz(): Boolean {
        // If either neighbour has no threshold, whether skipped or not yet measured, 750 Hz is
        // tested. Example: 500 at 20 and 1000 at 45 differ by 25, so it is tested.
        val threshold500 = thresholdResults[500] ?: return false
        val threshold1000 = thresholdResults[1000] ?: return false
        return abs(threshold500 - threshold1000) < 20
    }

    // 判断1500Hz是否需要跳过
    private fun shouldSkip1500Hz(): Boolean {
        val threshold1000 = thresholdResults[1000] ?: return false
        val threshold2000 = thresholdResults[2000] ?: return false
        return abs(threshold1000 - threshold2000) < 20
    }

    // 判断6000Hz是否需要跳过（仅在无耳鸣和无噪声暴露时）
    private fun shouldSkip6000Hz(): Boolean {
        val threshold4000 = thresholdResults[4000] ?: return false
        val threshold8000 = thresholdResults[8000] ?: return false
        return abs(threshold4000 - threshold8000) < 20
    }

    fun setCurrentDb(db: Int) {
        currentDb = db
    }

    // 记录当前频率阈值
    fun setThreshold(frequency: Int, threshold: Int) {
        thresholdResults[frequency] = threshold
    }

    fun getThreshold(): Map<Int, Int> = thresholdResults

    // 记录用户响应
    fun addUserResponse(frequency: Int, responded: Boolean) {
        // The list for a frequency is created on its first response, and later responses are
        // appended in order.
        if (!responseHistory.containsKey(frequency)) {
            responseHistory[frequency] = mutableListOf()
        }
        responseHistory[frequency]?.add(responded)
    }

    // 获取当前频率的用户响应历史
    fun getUserResponseHistory(frequency: Int): List<Boolean> {
        return responseHistory[frequency] ?: emptyList()
    }

    // 跳过当前频率
    fun skipCurrentFrequency() {
        // When already past the end, the frequency is -1 and nothing is recorded, but the index
        // still advances.
        val currentFreq = getCurrentFrequency()
        if (currentFreq != -1) {
            skippedFrequencies.add(currentFreq)
            Log.d("HearingTest", "跳过频率: $currentFreq Hz，已跳过频率数: ${skippedFrequencies.size}")
        }
        moveToNextFrequency()
    }

    // 获取进度信息
    fun getCompletedFrequenciesCount(): Int {
        // Masking thresholds overwrite keys already present, so they add to this count only for
        // frequencies that had no main-test result.
        return thresholdResults.size + skippedFrequencies.size
    }

    fun getCurrentFrequencyIndex(): Int {
        return if (isInMaskingMode) {
            // While the current entry is the list head, as the masking methods keep it, this gives
            // 0.
            maskingTestDataList.indexOfFirst { it.frequency == currentMaskingFrequency }
        } else {
            // Gives -1 once getCurrentFrequency has returned -1 at the end of the sequence.
            currentTestSequence.indexOf(getCurrentFrequency())
        }
    }

    fun getTotalFrequenciesCount(): Int {
        return if (isInMaskingMode) {
            maskingTestDataList.size
        } else {
            currentTestSequence.size
        }
    }

    /**
     * Before anything is completed it uses the configured average. Example: 4 completed in 120000
     * ms gives an average of 30000; with 11 in total, 7 remain, so the result is 210000 ms. During
     * masking the queue size is used as the remaining count, because finished entries are removed
     * from it.
     */
    fun getEstimatedRemainingTime(): Long {
        val completed = getCompletedFrequenciesCount()
        val total = getTotalFrequenciesCount()
        val elapsed = System.currentTimeMillis() - testStartTime
        val avgTime = if (completed == 0) averageTimePerFrequency else elapsed / completed
        val remaining = if (isInMaskingMode) total else total - completed
        return avgTime * remaining
    }

    fun isMainTestComplete(): Boolean {
        // True only at the hand-off point: the sequence is exhausted, masking is not running and
        // masking has not already finished the test.
        return currentFrequencyIndex >= currentTestSequence.size && !isInMaskingMode && !isMainTestCompleted
    }

    // 根据测试参数更新测试序列和音频类型
    private fun updateTestSequence() {
        // 复制完整测试序列
        currentTestSequence.clear()
        currentTestSequence.addAll(fullTestSequence)

        // 根据耳鸣状态设置音频类型
        currentAudioType = if (hasTinnitus) {
            HearTestPlayInterface.AudioType.WARBLE_TONE
        } else {
            HearTestPlayInterface.AudioType.PURE_TONE
        }

        // 根据条件移除不需要的频率
        if (!hasTinnitus && !hasNoiseExposure) {
            // 无耳鸣且无噪声暴露：移除6000Hz
            currentTestSequence.remove(6000)
            Log.d("HearingTest", "移除6000Hz加测，当前测试序列: $currentTestSequence")
        }
        // 其他情况：使用完整序列（根据加测逻辑动态调整）
    }

    // 获取掩蔽测试数据列表
    fun getMaskingTestDataList(): List<MaskingTestData> = maskingTestDataList.toList()

    // 获取剩余掩蔽测试频率数量
    fun getRemainingMaskingCount(): Int = maskingTestDataList.size

    // 获取掩蔽测试开始时间
    fun getMaskingTestStartTime(): Long = testStartTime
}
