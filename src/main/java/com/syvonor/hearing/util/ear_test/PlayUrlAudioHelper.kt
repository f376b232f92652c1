/*
 * Runs a one-ear hearing threshold test over a list of frequencies, playing each tone through
 * BinauralAudioPlayer on one channel while the other channel gets a silent config.
 * startOrContinueTest plays the current level, and the overridden playNextDb raises it while no
 * response comes. userResponded pauses playback with the PAUSE_START_NEW flag, and startNextFre
 * lowers or confirms the level. A level becomes the threshold after two responses at the same dB,
 * and getNextFrequency then moves along testOrder, inserting 6000, 1500 or 750 Hz when nearby
 * thresholds differ enough. When testOrder runs out, testOver hands thresholdList to testOverBack
 * once.
 */
package com.syvonor.hearing.util.ear_test

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.bean.EarData
import com.syvonor.hearing.bean.HearingFrequency
import kotlin.math.abs

class PlayUrlAudioHelper : BinauralAudioPlayerControl() {
    var needReCheckTip :(()->Unit)? = null
    private var hasTinnitus: Boolean = false//是否有耳鸣症状
    private var noiseExposure: Boolean = false//是否噪音暴露
    private var preTestQuestion5: Boolean = false//前测问题5回答情况
    private var isMasking: Boolean = false//是否需要打开遮罩
    /**
     * When true the tone goes in playDual's first argument and silence in the second; when false
     * they are swapped.
     */
    private var leftOrRightEar: Boolean = false
    var testOverBack: ((List<EarData>) -> Unit)? = null//测试完成回调
    /**
     * Makes testOver run its body once per run, because the end of testOrder reaches testOver both
     * in currentFrequencyIndexAdd and in its callers; resetTest clears it.
     */
    private var isOver = false
    private var playType: Int = 0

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
        Log.d(TAG, "initialize")
        // Resetting last means every initialization starts at 1000 Hz and 0 dB with no recorded
        // thresholds.
        resetTest()
    }

    fun changeLeftOrRight(state: Boolean) {
        // Only read by the next playCurrentFrequency call, so the tone already playing keeps its
        // channel.
        this.leftOrRightEar = state
    }

    //开始或者继续测试
    fun startOrContinueTest() {
        // The guard stops a second call from launching another playback coroutine while a tone is
        // under way.
        if (isTesting) return
        Log.d(TAG, "startOrContinueTest")
        isTesting = true
        launchSafely(block = {
            playCurrentFrequency()
        })
    }

    // 重置检测流程
    fun resetTest() {
        Log.d(TAG, "resetTest")
        thresholdList.clear()
        currentFrequency = HearingFrequency.HZ_1000
        lastClickDb = null
        // Drops frequencies that getNextFrequency may have inserted, so a rerun starts again from
        // the seven base frequencies.
        testOrder.removeAll(listOf(HearingFrequency.HZ_6000, HearingFrequency.HZ_1500, HearingFrequency.HZ_750))
        currentFrequencyIndex = 0
        // At index 0 this sets currentDb to 0, replacing the field's starting value of 110.
        getCurrentValues()
        isTesting = false
        isOver = false
    }

    private fun getCurrentValues() {
        currentFrequency = testOrder[currentFrequencyIndex]
        // Later indices start at the previous testOrder entry's threshold, or 0 if none is
        // recorded.
        currentDb = if (currentFrequencyIndex == 0) {
            0
        } else {
            getInitialDbForNextFrequency()
        }
    }

    // 获取下一频率的初始dB值
    private fun getInitialDbForNextFrequency(): Int {
        return thresholdList.firstOrNull {
            it.frequency == testOrder[currentFrequencyIndex - 1]
        }?.db ?: 0
    }

    // 用户响应处理
    fun userResponded() {
        // currentFrequency becomes null once testOrder is exhausted, so a response after the end
        // only shows a toast.
        if (currentFrequency == null) {
            ToastUtils.showShort("测试结束")
            return
        }
        if (isTesting.not()) return
        // Further taps are ignored until startNextFre sets isTesting again before the next tone.
        isTesting = false

        PLAY_CONTROL_FLAG = PlayControl.PAUSE_START_NEW
        launchSafely(block = {
            BinauralAudioPlayer.pause()
        })
        Log.d(TAG, "userResponded " + currentDb)
    }

    private suspend fun playCurrentFrequency() {
        Log.d(TAG, "playCurrentFrequency ")
        // A chirp sweeps from 90% to 110% of the frequency, for example 900 to 1100 Hz at 1000 Hz.
        val type = if (hasTinnitus) SoundType.CHIRP else SoundType.PURE_TONE
        // Only the played level is clamped: a 115 dB threshold carried from 4000 Hz into 8000 Hz
        // plays at 100.
        val dbLimited = currentDb.coerceIn(0, getMaxDbForFrequency(currentFrequency!!))
        Log.d(
            TAG,
            "currentDb=" + currentDb + "  dbLimited=" + dbLimited + "  currentFrequency=" + currentFrequency
        )
        val config = SoundConfig(
            type = type,
            db = dbLimited.toDouble(),
            freq = currentFrequency!!.hz,
            startFreq = currentFrequency!!.hz * 0.9,
            endFreq = currentFrequency!!.hz * 1.1
        )
        val silentConfig = SoundConfig(
            type = SoundType.PURE_TONE,
            db = 0.0,
            freq = 0
        )
        if (leftOrRightEar) {
            BinauralAudioPlayer.playDual(config, silentConfig)
        } else {
            BinauralAudioPlayer.playDual(silentConfig, config)
        }
        getCurrentTestState()
    }

    private fun getMaxDbForFrequency(freq: HearingFrequency): Int {
        return when (freq) {
            HearingFrequency.HZ_6000 -> 110
            HearingFrequency.HZ_8000 -> 100
            else -> 120
        }
    }

    //获取当前测试状态
    fun getCurrentTestState(): String {
        val msg = "正在检测: ${currentFrequency}Hz, 当前dB: ${currentDb}"
        Log.d(TAG, msg)
        return msg
    }

    /**
     * Thresholds, position and isOver stay as they are, so startOrContinueTest replays the same
     * frequency and level.
     */
    fun stopTest() {
        Log.d(TAG, "stopTest")
        BinauralAudioPlayer.stop()
        isTesting = false
    }

    private var lastClickDb: Int? = null
    private var currentDb = 110
    private var currentFrequency: HearingFrequency? = HearingFrequency.HZ_1000
    /**
     * Lookups use firstOrNull, so if a frequency has more than one entry the earliest wins.
     */
    private val thresholdList = mutableListOf<EarData>()//存储所有频率的阈值
    // 测试顺序
    val testOrder = mutableListOf(
        HearingFrequency.HZ_1000,
        HearingFrequency.HZ_2000, HearingFrequency.HZ_3000, HearingFrequency.HZ_4000,
        HearingFrequency.HZ_8000, HearingFrequency.HZ_500, HearingFrequency.HZ_250
    )
    /**
     * After an insert this points one past the inserted frequency, at the slot of the frequency
     * just finished, so the next step skips both.
     */
    var currentFrequencyIndex = 0

    /**
     * Always true with tinnitus; otherwise both 8000 and 4000 Hz thresholds must exist and differ
     * by more than 20, for example 60 and 35.
     */
    private fun isReTest6000(): Boolean {//需要重测6000hz
        if (hasTinnitus) {
            return true
        } else {
            val db8000 = thresholdList.firstOrNull { it.frequency == HearingFrequency.HZ_8000 }?.db
            if (db8000 != null) {
                val db4000 =
                    thresholdList.firstOrNull { it.frequency == HearingFrequency.HZ_4000 }?.db
                return db4000 != null && abs(db8000 - db4000) > 20
            } else {
                return false
            }
        }
    }

    private fun isReTest1500(): Boolean {//需要重测1500hz
        // Missing thresholds count as 0 and the test is inclusive: 20 at 1000 Hz and 40 at 2000 Hz
        // gives 20 and adds 1500 Hz.
        val db1000 = thresholdList.firstOrNull { it.frequency == HearingFrequency.HZ_1000 }?.db ?: 0
        val db2000 = thresholdList.firstOrNull { it.frequency == HearingFrequency.HZ_2000 }?.db ?: 0
        return abs(db2000 - db1000) >= 20
    }

    private fun getCurrentDb(oldcurrentFrequencyIndex: Int): Int {//取上一个频率的db
        val db = thresholdList.firstOrNull {
            it.frequency == testOrder[oldcurrentFrequencyIndex]
        }?.db ?: 0

        // The cap turns an abandoned frequency's 130 into a 100 dB start for the next frequency.
        return if (db >= 100) {
            100
        } else {
            db
        }
    }

    override suspend fun startNextFre() {
        // A first response at 0 dB replays 0 dB; a second response there records it.
        if (currentDb == 0 && lastClickDb != 0) {
            lastClickDb = 0
        } else if (lastClickDb != null && lastClickDb == currentDb) {
            lastClickDb = null
            thresholdList.add(EarData(currentFrequency!!, currentDb))
            currentFrequency ?: return
            // currentDb is left unchanged, so the next frequency starts at the threshold just
            // recorded.
            val nextFrequency = getNextFrequency()
            nextFrequency ?: return testOver()
        } else {
            lastClickDb = currentDb
            currentDb -= 10//没够减10分贝，直到取到0
            if (currentDb < 0) currentDb = 0
        }
        Log.d(TAG, "userResponded currentDb=" + currentDb)
        isTesting = true
        playCurrentFrequency()
    }

    override suspend fun playNextDb() {
        Log.d(TAG, "playNextDb")
        // After any response in this frequency the level climbs in 5 dB steps, before any in 10 dB
        // steps.
        if (lastClickDb != null) {
            currentDb += 5
        } else {
            currentDb += 10
        }
        val hasOverTopDb = currentDb > getMaxDbForFrequency(currentFrequency!!)
        Log.d(TAG, "playNextDb 当前db超过最大值：" + hasOverTopDb)
        // Above the cap for this frequency, the frequency is abandoned. currentDb restarts from
        // this frequency's result, capped as in getCurrentDb, and the last response level is cleared.
        if (hasOverTopDb) {//是否需要切换频率了
            val existing= thresholdList.firstOrNull { it.frequency == currentFrequency!! }
            if (existing == null) {
                // 130 marks no response up to the cap; an entry already recorded for this
                // frequency is kept.
                thresholdList.add(EarData(currentFrequency!!, 130))
            }
            lastClickDb = null
            currentDb = getCurrentDb(testOrder.indexOf(currentFrequency!!))
            currentFrequency ?: return
            val nextFrequency = getNextFrequency()
            Log.d(TAG, "下一个频率：" + nextFrequency)
            nextFrequency ?: return testOver()

        }
        playCurrentFrequency()
    }

    private fun getNextFrequency(): HearingFrequency? {
        currentFrequency = when (currentFrequency) {
            HearingFrequency.HZ_8000 -> {
                if (isReTest6000()) {
                    // Inserting at the current index puts 6000 before 8000, for example index 4 in
                    // the base order, and moves the index to 8000's new slot 5.
                    testOrder.add(currentFrequencyIndex++, HearingFrequency.HZ_6000)
                    mListener?.refreshProgress(currentFrequencyIndex, testOrder.size - 1)
                    HearingFrequency.HZ_6000
                } else {
                    currentFrequencyIndexAdd()
                }
            }

            HearingFrequency.HZ_2000 -> {
                if (isReTest1500()) {
                    testOrder.add(currentFrequencyIndex++, HearingFrequency.HZ_1500)
                    mListener?.refreshProgress(currentFrequencyIndex, testOrder.size - 1)
                    HearingFrequency.HZ_1500
                } else {
                    currentFrequencyIndexAdd()
                }
            }

            HearingFrequency.HZ_500 -> {
                val db1000 = thresholdList.firstOrNull { it.frequency == HearingFrequency.HZ_1000 }?.db ?: 0
                val db500 = thresholdList.firstOrNull { it.frequency == HearingFrequency.HZ_500 }?.db ?: 0
                // A gap of at least 20 between 500 and 1000 Hz adds 750 Hz before 500 Hz.
                if (abs(db500 - db1000) >= 20) {
                    testOrder.add(currentFrequencyIndex++, HearingFrequency.HZ_750)
                    mListener?.refreshProgress(currentFrequencyIndex, testOrder.size - 1)
                    HearingFrequency.HZ_750
                } else {
                    currentFrequencyIndexAdd()
                }
            }

            // Going past an inserted frequency needs only one step, because the index already sits
            // on the frequency it was inserted before.
            HearingFrequency.HZ_6000 -> currentFrequencyIndexAdd()
            else -> {
                currentFrequencyIndexAdd()
            }
        }
        return currentFrequency
    }

    private fun currentFrequencyIndexAdd(): HearingFrequency? {
        currentFrequencyIndex++
        return if (currentFrequencyIndex >= testOrder.size) {
            testOver()
            null
        } else {
            mListener?.refreshProgress(currentFrequencyIndex, testOrder.size - 1)
            testOrder[currentFrequencyIndex]
        }
    }

    private fun testOver() {
        if (isOver) return
        isOver = true

        BinauralAudioPlayer.stop()
        // The callback gets the same list object that a later resetTest clears.
        testOverBack?.invoke(thresholdList)
    }

    var mListener: PlayBinauralAudioHelperInterface? = null

}
