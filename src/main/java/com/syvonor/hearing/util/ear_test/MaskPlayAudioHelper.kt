/*
 * Runs an adaptive masked hearing test over a list of EarData points, playing a pure tone in one
 * ear and noise in the other at the same level. Call initialize, then startOrContinueTest. Each
 * finished playback goes through playbackCallback to playNextDb, which raises the level. Each
 * userResponded lowers it, until two responses in a row at one level fix that point's db and the
 * test moves to the next point. The methods share currentTestIndex, currentDb, lastClickDb and
 * isTesting. When the index passes the end, testOver calls testOverBack with the filled-in list.
 */
package com.syvonor.hearing.util.ear_test

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.bean.EarData
import com.syvonor.hearing.bean.HearingFrequency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class MaskPlayAudioHelper {
    private val TAG = "MaskPlayAudioHelper"
    /**
     * Coroutines started by playbackCallback run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    var testOverBack:((List<EarData>)->Unit)?=null
    var needReCheckTip:(()->Unit)?=null
    // 测试状态参数
    private var currentTestIndex = 0
    private var currentDb = 0
    internal var isTesting = false
    private var isOver = false
    /**
     * Threshold results are written into the db field of these entries in place.
     */
    private var maskEarData = listOf<EarData>()
    // 存储上一次点击时的声音强度
    private var lastClickDb: Int? = null

    // 播放完成后，测试中则继续播放下一个刺激，否则取消所有子协程
    private val playbackCallback: () -> Unit = {
        if (isTesting) {
            scope.launch {
                if (isTesting) {
                    playNextDb()
                } else {
                    coroutineContext.cancel()
                }
            }
        } else {
            scope.coroutineContext.cancelChildren()
        }
    }

    fun initialize(data: List<EarData>) {
        maskEarData = data
        resetTest()
    }

    fun startOrContinueTest() {
        // Repeated calls while a tone sequence is running are ignored.
        if (isTesting) return
        Log.d(TAG, "startOrContinueTest")
        isTesting = true
        playCurrentFrequency()
    }

    fun resetTest() {
        Log.d(TAG, "resetTest")
        currentTestIndex = 0
        currentDb = 0
        lastClickDb = null
        isTesting = false
        isOver = false
    }

    fun userResponded() {
        // This also covers a response that arrives after pausing, before the next tone has
        // started.
        if (!isTesting || currentTestIndex >= maskEarData.size) {
            ToastUtils.showShort("测试结束")
            return // 测试已结束
        }

        // 停止
        isTesting = false
        BinauralAudioPlayer.pause()
        Log.d(TAG, "userResponded")
        // A first response at 0 keeps the level at 0 and records it, so a second response at 0
        // sets a threshold of 0 through the branch below.
        if (currentDb == 0 && lastClickDb != 0){
            // 0dB首次回复，记录后在0dB复测
            lastClickDb = 0
            currentDb = 0
        }else{
            // 检查本次回复是否与上次回复相同（连续两次相同dB值且都有回复）
            if (lastClickDb != null && lastClickDb == currentDb) {
                // 连续回复，确定双耳声阈
                maskEarData[currentTestIndex].db = currentDb
                lastClickDb = null
                currentTestIndex++

                if (currentTestIndex >= maskEarData.size) {
                    // 所有项目测试完毕
                    testOver()
                    return
                } else {
                    // The next point starts from this point's result (see getInitialDb).
                    currentDb = getInitialDb()
                }
            } else {
                // 非连续回复，记录本次dB值并降低
                lastClickDb = currentDb
                // 降低10dB、低于0dB则不再降低
                val minDB = 0
                // Example: a response at 40 with no earlier one sets lastClickDb to 40 and plays
                // 30. Missing 30 gives 35, then 40, and a response at 40 fixes 40.
                currentDb -= 10

                if (currentDb < minDB) {
                    currentDb = minDB
                }
            }
        }


        // 继续播放下一个刺激
        isTesting = true
        playCurrentFrequency()
    }

    fun stopTest() {
        Log.d(TAG, "stopTest")
        releaseResources()
    }

    fun releaseResources() {
        Log.d(TAG, "releaseResources")
        BinauralAudioPlayer.stop()
        isTesting = false
        scope.coroutineContext.cancelChildren()
    }

    private fun playCurrentFrequency() {
        if (currentTestIndex >= maskEarData.size) {
            testOver()
            return
        }
        val testPoint = maskEarData[currentTestIndex]

        // 播放当前测试项目
        Log.d(TAG, "playCurrentFrequency: ${testPoint.frequency}Hz, ${testPoint.isLeftEar}耳, dB: $currentDb")

        val toneFrequency =  testPoint.frequency.hz
        // The level is clamped to 0..max for output, while currentDb itself is left unclamped.
        var soundLevelDb = currentDb.coerceIn(
            0,
            getMaxDbForFrequency(testPoint.frequency)
        ).toDouble()
        // Example: a 1000 Hz tone gets startFreq 900 and endFreq 1100.
        val bandwidth = 0.2

        // 纯音配置
        val pureToneConfig = SoundConfig(
            type = SoundType.PURE_TONE,
            db = soundLevelDb,
            freq = testPoint.frequency.hz,
            startFreq   = toneFrequency * (1.0 - bandwidth / 2.0),
            endFreq  = toneFrequency * (1.0 + bandwidth / 2.0)
        )
        // 噪音配置
        val noiseConfig = SoundConfig(
            type = SoundType.NOISE,
            db = soundLevelDb,
            freq = 0
        )

        // A null isLeftEar counts as not left, so the noise config goes first.
        if (testPoint.isLeftEar==true) {
            BinauralAudioPlayer.playDual(pureToneConfig, noiseConfig) { playbackCallback() }
        } else {
            BinauralAudioPlayer.playDual(noiseConfig, pureToneConfig) { playbackCallback() }
        }
        getCurrentTestState(testPoint.frequency)
    }

    fun getCurrentTestState(frequency: HearingFrequency): String {
        val testState = "正在检测: ${frequency}Hz, 当前dB: $currentDb"
        Log.d(TAG, testState)
        return testState
    }

    internal fun playNextDb() {
        Log.d(TAG, "playNextDb")
        // 自动增加强度（无回复）
        if (lastClickDb != null) {
            // After a response the level rises 5 dB, and before any response it rises 10 dB.
            currentDb += 5
        } else {
            currentDb += 10
        }

        // 检查是否超出最大强度

        val maxDb = getMaxDbForFrequency(maskEarData[currentTestIndex].frequency)

        // Example: at HZ_8000 (max 100), with no response at 100, the next step gives 110, which
        // records 100 and moves on.
        if (currentDb > maxDb) {
            // 超出最大强度，标记为未能达到测试频率
            // 处理方式与达到最大强度后自动进入下一个频率测试一致
            maskEarData[currentTestIndex].db = maxDb   // 超出最大值
            lastClickDb = null
            currentTestIndex++

            if (currentTestIndex >= maskEarData.size) {
                testOver()
                return
            } else {
                currentDb = getInitialDb()
            }
        }
        playCurrentFrequency()
    }

    private fun getInitialDb (): Int{
        return if (currentTestIndex > 0) {
            val lastDb = maskEarData.get(currentTestIndex - 1).db
            // Results above 100 start the next point at 100.
            lastDb.coerceAtMost(100)
        } else {
            // 第一个频率，从最小可听强度开始
            0
        }
    }

    private fun getMaxDbForFrequency(freq: HearingFrequency): Int {
        // 不同频率的最大强度可能不同
        return when (freq) {
            HearingFrequency.HZ_8000 -> 100
            HearingFrequency.HZ_6000 -> 110
            else -> 120
        }
    }

    private fun testOver() {
        // isOver makes the callback fire at most once until resetTest clears it.
        if (!isOver){
            isOver = true
            Log.d(TAG, "testOver")
            // 测试结束
            releaseResources()
            testOverBack?.invoke(maskEarData)
        }

    }

}
