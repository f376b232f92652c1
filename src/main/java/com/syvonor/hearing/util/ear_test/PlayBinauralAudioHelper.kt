/*
 * Runs a per-ear hearing threshold search over a frequency sequence, playing each level through
 * BinauralAudioPlayer and stepping it on two inputs: playback completion and the user's response.
 * After initialize, startOrContinueTest plays the first tone. playbackCallback then drives
 * playNextDb, which raises the level. userResponded lowers it, and when the same level is heard
 * twice it records that level in thresholdList and moves on via getNextFrequency. All paths share
 * currentFrequency, currentDb, currentFrequencyIndex, lastClickDb and isTesting, and the run ends
 * with testOverBack receiving thresholdList or halts with needReCheckTip when the repeated 1000 Hz
 * result disagrees with the first.
 */
package com.syvonor.hearing.util.ear_test

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.bean.EarData
import com.syvonor.hearing.bean.HearingFrequency
import com.syvonor.hearing.bean.HearingFrequency.HZ_1000
import com.syvonor.hearing.bean.HearingFrequency.HZ_1500
import com.syvonor.hearing.bean.HearingFrequency.HZ_2000
import com.syvonor.hearing.bean.HearingFrequency.HZ_500
import com.syvonor.hearing.bean.HearingFrequency.HZ_6000
import com.syvonor.hearing.bean.HearingFrequency.HZ_750
import com.syvonor.hearing.bean.HearingFrequency.HZ_8000
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.math.abs

class PlayBinauralAudioHelper {
    private val TAG = "PlayBinauralAudioHelper"

    // 测试顺序
    val testOrder = listOf(
        HearingFrequency.HZ_1000,
        HearingFrequency.HZ_2000,
        HearingFrequency.HZ_3000,
        HearingFrequency.HZ_4000,
        HearingFrequency.HZ_8000,
        HearingFrequency.HZ_1000,
        HearingFrequency.HZ_500,
        HearingFrequency.HZ_250
    )

    /**
     * Index into testOrder, where HZ_1000 sits at position 0 and again at 5; the inserted 1500,
     * 750 and 6000 Hz tones leave it unchanged.
     */
    private var currentFrequencyIndex = 0
    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.Main)
    // 记录测试的最小值
    private val thresholdList = arrayListOf<EarData>()
    // 预测试问题内容
    private var hasTinnitus = false  // 是否耳鸣
    private var noiseExposure = false  // 是否噪声暴露
    private var preTestQuestion5 = false  // 预测试问题5
    var testOverBack: ((data: List<EarData>) -> Unit)? = null  // 测试结束回调
    /**
     * Limits testOverBack to a single call, since currentFrequencyIndexAdd and its callers both
     * call testOver on the last step.
     */
    private var isOver = false
    private var playType = 0
    /**
     * Level of a response not yet confirmed; non-null makes playNextDb step by 5 dB, and a second
     * response at the same level records it.
     */
    private var lastClickDb: Int? = null  // 上一次用户点击的分贝值
    /**
     * Fired instead of advancing when the 1000 Hz retest differs by 10 dB or more; the test
     * resumes through coutinueTest.
     */
    var needReCheckTip:(()-> Unit)? = null  // 再次检测提示

    private var currentFrequency: HearingFrequency? = HearingFrequency.HZ_1000  // 当前频率
    private var currentDb = 0  // 当前声压级测试分贝
    private var isMasking = false // 是否掩蔽
    private var leftOrRightEar = false  // 测试耳（左/右）
    private var isTesting = false  // 检测状态

    // 测试结束
    private fun testOver() {
        if (!isOver) {
            isOver = true
            BinauralAudioPlayer.stop()
            testOverBack?.invoke(thresholdList)
        }
    }
    // 播放完毕回调
    private val playbackCallback: () -> Unit = {
        if (isTesting) {
            // isTesting is read again inside the block because userResponded may clear it before
            // this block runs.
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

    private fun playNextDb() {
        Log.d(TAG, "playNextDb")
        // E.g. heard at 30 and lowered to 20: missing 20 plays 25, and missing 25 plays 30.
        if (lastClickDb != null) {
            currentDb += 5
        } else {
            currentDb += 10
        }

        // 检查是否超过当前频率的最大分贝值
        if (currentDb > getMaxDbForFrequency(currentFrequency!!)) {
            lastClickDb = null
            // On the 1000 Hz retest nothing is stored; if the first result is 10 dB or more away
            // from 130, the tip fires and playback stops here.
            if (currentFrequency == HZ_1000 && currentFrequencyIndex != 0) {
                val tempDb = thresholdList.find { it.frequency ==  HZ_1000}?.db?:130
                if (abs(130 - tempDb) >= 10) {
                    needReCheckTip?.invoke()
                    return
                }
            } else {
                val index = thresholdList.indexOfFirst { it.frequency ==  currentFrequency}
                if (index == -1) {
                    thresholdList.add(EarData(currentFrequency!!, 130))
                }
            }
            if (getNextFrequency() == null) {
                testOver()
                return
            }
        }

        playCurrentFrequency()
    }

    // 重新检测提示后，继续下一个频率
    fun coutinueTest() {
        // Resumes with the frequency after the current one rather than replaying it.
        isTesting = true
        Log.d(TAG, "coutinueTest")
        if (currentFrequency == null) return
        if (getNextFrequency() == null) {
            testOver()
            return
        }

        playCurrentFrequency()
    }

    // 获取下一个频率
    private fun getNextFrequency(): HearingFrequency? {
        val lastIndex = currentFrequencyIndex
        val nextFrequency = when (currentFrequency) {
            HZ_1000 -> {
                // Second 1000 Hz pass only: e.g. 1000 Hz at 20 and 2000 Hz at 45 differ by 25, so
                // 1500 Hz is inserted; a missing entry counts as 0.
                if (currentFrequencyIndex != 0) {
                    // 如果1000Hz 和 2000Hz 的差值 >= 20, 则需要测试 1000Hz 和 2000Hz 之间的频率
                    val db1000Data = thresholdList.find { it.frequency == HZ_1000 }
                    val db1000 = db1000Data?.db ?: 0
                    val db2000Data = thresholdList.find { it.frequency == HZ_2000 }
                    val db2000 = db2000Data?.db ?: 0
                    if (abs(db2000 - db1000) >= 20) {
                        HZ_1500
                    } else {
                        currentFrequencyIndexAdd()
                    }
                } else {
                    currentFrequencyIndexAdd()
                }

            }

            HZ_500 -> {
                // 如果1000Hz 和 500Hz 的差值 >= 20, 则需要测试 1000Hz 和 500Hz 之间的频率
                val db1000Data = thresholdList.find { it.frequency == HZ_1000 }
                val db1000 = db1000Data?.db ?: 0
                val db500Data = thresholdList.find { it.frequency == HZ_500 }
                val db500 = db500Data?.db ?: 0
                // E.g. 1000 Hz at 30 and 500 Hz at 55 differ by 25, so 750 Hz is inserted.
                if (abs(db500 - db1000) >= 20) {
                    HZ_750
                } else {
                    currentFrequencyIndexAdd()
                }
            }

            HZ_8000 -> {
                // 6000 Hz follows 8000 Hz only when hasTinnitus is set.
                if (hasTinnitus) {
                    HZ_6000
                } else {
                    currentFrequencyIndexAdd()
                }
            }

            else -> {
                currentFrequencyIndexAdd()
            }
        }
        if (nextFrequency != null) {
            // 更新当前频率对应的初始分贝值
            currentDb = if (lastIndex != 0 && currentFrequency == HZ_1000) {
                val db = thresholdList.find { it.frequency == HZ_1000 }?.db
                val dbValue = db ?: 130
                if (dbValue >= 100) {
                    100
                } else {
                    dbValue
                }
            } else {
                // Otherwise the tone starts at the threshold of testOrder[lastIndex]: after 8000
                // Hz at 45, 6000 Hz starts at 45; a missing entry gives 0.
                getCurrentDb(lastIndex)
            }
        }
        // Null here marks the end of the test for userResponded and coutinueTest.
        currentFrequency = nextFrequency
        return currentFrequency
    }

    private fun getCurrentDb(index: Int): Int {
        val db = thresholdList.find { it.frequency == testOrder[index] }?.db
        val dbValue = db ?: 0
        return if (dbValue >= 100) {
            100
        } else {
            dbValue
        }
    }

    // 获取当前频率顺序递增后的频率
    private fun currentFrequencyIndexAdd(): HearingFrequency? {
        // Past the last position it calls testOver itself and returns null.
        currentFrequencyIndex++
        if (currentFrequencyIndex >= testOrder.size) {
            // 测试完成，没有更多频率需要测试
            testOver()
            return null
        } else {
            return testOrder[currentFrequencyIndex]
        }
    }

    // 初始化测试参数
    fun initialize(
        hasTinnitus: Boolean,
        noiseExposure: Boolean,
        preTestQuestion5: Boolean,
        leftOrRightEar: Boolean,
        isMasking: Boolean = false,
        playType: Int = 0
    ) {
        this.hasTinnitus = hasTinnitus
        this.noiseExposure = noiseExposure
        this.preTestQuestion5 = preTestQuestion5
        this.isMasking = isMasking
        this.leftOrRightEar = leftOrRightEar
        this.playType = playType
        //重置测试
        Log.d(TAG, "initialize")
        resetTest()
    }

    // 切换左右耳
    fun changeLeftOrRight(state: Boolean) {
        // Takes effect at the next playCurrentFrequency call.
        this.leftOrRightEar = state
    }

    // 开始测试
    fun startOrContinueTest() {
        // Ignored while a test is running; after stopTest it replays the current frequency at
        // currentDb.
        if (isTesting) return
        Log.d(TAG, "startOrContinueTest")
        isTesting = true
        playCurrentFrequency()
    }

    // 重置测试到初始状态
    fun resetTest() {
        Log.d(TAG, "resetTest")
        thresholdList.clear()
        currentFrequency = HZ_1000
        lastClickDb = null
        currentFrequencyIndex = 0
        // 更新当前频率和分贝值
        getCurrentValues()
        isTesting = false
        isOver = false
    }

    // 获取当前频率和分贝值
    private fun getCurrentValues() {
        currentFrequency = testOrder[currentFrequencyIndex]
        currentDb = if (currentFrequencyIndex == 0) {
            0
        } else {
            getInitialDbForNextFrequency()
        }
    }

    // 获取下一频率的初始分贝值
    private fun getInitialDbForNextFrequency(): Int {
        // Requires currentFrequencyIndex to be at least 1.
        return thresholdList.find { it.frequency == testOrder[currentFrequencyIndex - 1] }?.db ?: 0
    }

    // 用户确认听到声音
    fun userResponded() {
        if (currentFrequency == null) {
            ToastUtils.showShort("测试结束")
            return
        }
        // Drops responses while one is being handled, after stopTest, or after needReCheckTip.
        if (!isTesting) return
        isTesting = false
        BinauralAudioPlayer.pause()
        Log.d(TAG, "userResponded $currentDb")
        // A first response at 0 dB replays 0 dB; a second response there records it.
        if (currentDb == 0 && lastClickDb != 0) {
            lastClickDb = 0
        } else {
            // 如果上一次点击的分贝值与当前分贝值相同，记录当前分贝值到 thresholdList
            if (lastClickDb != null && lastClickDb == currentDb) {
                // The same level heard twice confirms it as the threshold.
                lastClickDb = null
                // On the 1000 Hz retest nothing is appended: a gap under 10 dB keeps the first
                // value, while 10 dB or more overwrites it and waits for coutinueTest.
                if (currentFrequency == HZ_1000 && currentFrequencyIndex != 0) {
                    // 如果1000Hz前后两次测试的差值大于等于10，则提示重新检测
                    val db1000Data = thresholdList.find { it.frequency == HZ_1000 }
                    val db1000 = db1000Data?.db ?: 130
                    if (abs(db1000 - currentDb) >= 10) {
                        // 触发重新检测提示
                        val data = thresholdList.find { it.frequency == HZ_1000 }
                        data?.db = currentDb
                        isTesting = false
                        needReCheckTip?.invoke()
                        return
                    }
                } else {
                    thresholdList.add(EarData(currentFrequency!!, currentDb))
                }
                val next = getNextFrequency()
                if (next == null) {
                    // 测试结束
                    testOver()
                    return
                }
            } else {
                // First response at a level: remember it and drop 10 dB, clamped at 0, so 5
                // becomes 0.
                lastClickDb = currentDb
                currentDb -= 10
                if (currentDb < 0) {
                    currentDb = 0
                }
            }
        }
        Log.d(TAG, "userResponded currentDb=${currentDb}")
        // 继续播放当前频率声音
        isTesting = true
        playCurrentFrequency()
    }

    private fun playCurrentFrequency() {
        Log.d(TAG, "playCurrentFrequency ")
        // 根据是否耳鸣来选择播放的音频类型
        val soundType =
            if (hasTinnitus) SoundType.CHIRP else SoundType.PURE_TONE
        val frequency = currentFrequency!!
        // Clamps only the played value; currentDb keeps its own value.
        val maxDb = getMaxDbForFrequency(frequency)
        val dbToPlay = currentDb.coerceIn(0, maxDb) // 确保分贝值在安全范围内
        Log.d(
            TAG,
            "currentDb=$currentDb" + "  dbLimited=$dbToPlay" + "  currentFrequency=${currentFrequency}"
        )
        // Also passes 0.9 and 1.1 times the frequency, e.g. 900 and 1100 for 1000 Hz.
        val targetSound =
            SoundConfig(soundType, dbToPlay.toDouble(), frequency.hz, frequency.hz * 0.9, frequency.hz * 1.1)
        val emptySound = SoundConfig(SoundType.PURE_TONE, 0.0, 0)
        // true makes the tone playDual's first config and the zero-level config the second.
        if (leftOrRightEar) {
            BinauralAudioPlayer.playDual(
                targetSound, emptySound, onComplete = playbackCallback
            )
        } else {
            BinauralAudioPlayer.playDual(
                emptySound, targetSound, onComplete = playbackCallback
            )
        }
        getCurrentTestState()
    }

    // 获取当前频率的最大分贝值限制
    private fun getMaxDbForFrequency(freq: HearingFrequency): Int = when (freq) {
        // These caps clamp the played level and also mark in playNextDb when a frequency counts as
        // unheard.
        HZ_8000 -> 100
        HZ_6000 -> 110
        else -> 120
    }

    // 当前测试状态
    fun getCurrentTestState(): String {
        val state = "正在检测: ${currentFrequency}Hz, 当前dB: $currentDb"
        Log.d(TAG, state)
        return state
    }

    fun stopTest() {
        Log.d(TAG, "stopTest")
        // Clears isTesting so a late completion cancels pending steps; the position and level stay
        // for startOrContinueTest.
        BinauralAudioPlayer.stop()
        isTesting = false
    }
}
