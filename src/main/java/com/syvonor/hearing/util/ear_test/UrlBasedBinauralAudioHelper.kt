/*
 * Runs an ascending-level hearing threshold test for one ear by choosing pre-recorded WAV URLs per
 * frequency and level from an AudioResponse and playing the tone on the tested ear with a silent
 * track on the other. After initialize and startOrContinueTest, each finished playback raises the
 * level from a coroutine on the main thread, and a user click lowers it by 10 dB until the same
 * level is heard twice. getNextFrequency then moves the shared frequency, index and level state to
 * the next frequency, adding extra frequencies when neighbouring thresholds differ. testOver hands
 * the collected thresholds to testOverBack once per run.
 */
package com.syvonor.hearing.util.ear_test

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.bean.EarData
import com.syvonor.hearing.bean.HearingFrequency
import com.syvonor.hearing.response.AudioResponse
import com.syvonor.hearing.response.EarFrequencyAudio
import com.syvonor.hearing.util.HttpStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 基于URL的双耳音频测试辅助类，支持掩蔽测试
 */
class UrlBasedBinauralAudioHelper {
    private val TAG = "UrlBinauralAudioHelper"
    /**
     * Main sequence walked by currentFrequencyIndex. 1500, 750 and 6000 are never in it and are
     * only inserted by getNextFrequency, which leaves the index unchanged for them.
     */
    private val testOrder = listOf(
        HearingFrequency.HZ_1000, HearingFrequency.HZ_2000, HearingFrequency.HZ_3000,
        HearingFrequency.HZ_4000, HearingFrequency.HZ_8000, HearingFrequency.HZ_500, HearingFrequency.HZ_250
    )

    // 音频类型枚举
    enum class SoundType { PURE_TONE, CHIRP }
    // 音频配置数据类（URL、音频类型、分贝）
    data class UrlSoundConfig(
        val url: String,
        val type: SoundType = SoundType.CHIRP,
        val db: Double
    )

    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.IO)

    // 核心状态变量
    private lateinit var audioResponse: AudioResponse
    /**
     * Chooses CHIRP over PURE_TONE for the tone and adds 6000 Hz after 8000 Hz.
     */
    private var hasTinnitus = false
    private var noiseExposure = false
    private var preTestQuestion5 = false
    /**
     * URL lists for the current ear and masking mode, keyed by frequency. Rebuilt whenever the ear
     * changes.
     */
    private val frequencyUrlCache = mutableMapOf<HearingFrequency, List<String>>()

    private var leftOrRightEar = false     //测试耳朵：true为左耳，false为右耳

    /**
     * Becomes null once getNextFrequency runs past the last frequency.
     */
    private var currentFrequency: HearingFrequency? = HearingFrequency.HZ_1000
    private var currentFrequencyIndex = 0
    private var currentDb = 0
    /**
     * Level of the previous click at this frequency. Null means no response yet, so playNextDb
     * steps up by 10 dB instead of 5.
     */
    private var lastClickDb: Int? = null
    /**
     * True only while a tone sequence should continue. Both the playback callback and click
     * handling check it.
     */
    private var isTesting = false
    /**
     * Guards testOver so testOverBack fires at most once, and stopTest sets it so a stopped run
     * never reports.
     */
    private var isOver = false
    /**
     * Thresholds in the order they are confirmed. 130 marks a frequency that was not heard up to
     * its maximum.
     */
    private val thresholdList = ArrayList<EarData>()
    private var playType = 0               //播放声音类型
    private var isMasking = false          //是否掩蔽测试

    // 提示回调
    var needReCheckTip: (() -> Unit)? = null
    var testOverBack: ((List<EarData>) -> Unit)? = null


    /**
     * 初始化测试
     * @param audioResponse 接口返回音频数据
     * @param hasTinnitus 是否有耳鸣
     * @param noiseExposure 是否噪声暴露史
     * @param preTestQuestion5 问诊问题5的回答
     */
    fun initialize(
        audioResponse: AudioResponse,
        hasTinnitus: Boolean,
        noiseExposure: Boolean,
        preTestQuestion5: Boolean,
        leftOrRightEar: Boolean,
        isMasking: Boolean = false,
        playType: Int = 0
    ) {
        // audioResponse must be assigned before initFrequencyUrlCache reads it.
        this.audioResponse = audioResponse
        this.hasTinnitus = hasTinnitus
        this.noiseExposure = noiseExposure
        this.preTestQuestion5 = preTestQuestion5
        this.leftOrRightEar = leftOrRightEar
        this.isMasking = isMasking
        this.playType = playType

        Log.d(TAG, "初始化测试：${if (leftOrRightEar) "左耳" else "右耳"}，${if (isMasking) "掩蔽" else "无掩蔽"}")
        // Returns to 1000 Hz at 0 dB. The cache is built afterwards, from the ear and masking
        // values set above.
        resetTest()
        initFrequencyUrlCache()
    }

    /**
     * 切换测试耳朵
     */
    fun switchTestEar(isLeftEar: Boolean) {
        // Does not reset thresholds or position. Because it reads the lateinit audioResponse, it
        // must follow initialize.
        this.leftOrRightEar = isLeftEar
        initFrequencyUrlCache()
        Log.d(TAG, "切换测试耳朵：${if (isLeftEar) "左耳" else "右耳"}")
    }

    /**
     * 初始化URL缓存（区分普通/掩蔽数据源）
     */
    private fun initFrequencyUrlCache() {
        // 根据是否掩蔽+左右耳，选择对应数据源
        val earAudio: EarFrequencyAudio = when {
            isMasking && leftOrRightEar -> audioResponse.data.hearingTest.maskLeftEar  // 掩蔽左耳
            isMasking && !leftOrRightEar -> audioResponse.data.hearingTest.maskRightEar // 掩蔽右耳
            !isMasking && leftOrRightEar -> audioResponse.data.hearingTest.leftEar      // 左耳
            else -> audioResponse.data.hearingTest.rightEar                             // 右耳
        }

        // Clearing first means no URLs from the previously selected ear remain. All ten
        // frequencies are written, so the logged size is 10.
        frequencyUrlCache.clear()
        // 按频率从低到高写入
        frequencyUrlCache[HearingFrequency.HZ_250] = earAudio.hz250
        frequencyUrlCache[HearingFrequency.HZ_500] = earAudio.hz500
        frequencyUrlCache[HearingFrequency.HZ_750] = earAudio.hz750
        frequencyUrlCache[HearingFrequency.HZ_1000] = earAudio.hz1000
        frequencyUrlCache[HearingFrequency.HZ_1500] = earAudio.hz1500
        frequencyUrlCache[HearingFrequency.HZ_2000] = earAudio.hz2000
        frequencyUrlCache[HearingFrequency.HZ_3000] = earAudio.hz3000
        frequencyUrlCache[HearingFrequency.HZ_4000] = earAudio.hz4000
        frequencyUrlCache[HearingFrequency.HZ_6000] = earAudio.hz6000
        frequencyUrlCache[HearingFrequency.HZ_8000] = earAudio.hz8000

        Log.d(TAG, "URL缓存初始化完成，当前场景包含${frequencyUrlCache.size}个频率")
    }

    /**
     * 开始或继续测试
     */
    fun startOrContinueTest() {
        // Ignored while a tone sequence is running or before valid data is loaded. After a pause
        // it resumes at the current frequency and level.
        if (!isTesting && isAudioDataValid()) {
            isTesting = true
            playCurrentFrequency()
            Log.d(TAG, "开始测试：当前频率${currentFrequency?.hz}Hz，初始分贝${currentDb}dB")
        }
    }

    /**
     * 重置测试（恢复初始状态）
     */
    fun resetTest() {
        thresholdList.clear()
        currentFrequency = HearingFrequency.HZ_1000
        currentFrequencyIndex = 0
        currentDb = 0
        lastClickDb = null
        isTesting = false
        isOver = false
        // With the index at 0, this sets 1000 Hz and 0 dB.
        getCurrentValues()
        Log.d(TAG, "测试已重置")
    }

    /**
     * 手动停止测试
     */
    fun stopTest() {
        isTesting = false
        isOver = true
        UrlBinauralAudioPlayer.stop()
        // Cancels any pending playNextDb launched by the playback callback.
        scope.coroutineContext.cancelChildren()
        Log.d(TAG, "测试已停止")
    }

    /**
     * 核心方法：用户听到声音点击事件
     */
    fun onUserHeardSound() {
        // Clicks are rejected between tones, for example after a recheck prompt left isTesting
        // false.
        if (currentFrequency == null || !isTesting) {
            ToastUtils.showShort("测试未开始或已结束")
            return
        }

        // 暂停播放，避免连续响应
        UrlBinauralAudioPlayer.pause()
        // Clearing isTesting as well keeps a playback callback that arrives now from raising the
        // level.
        scope.coroutineContext.cancelChildren()
        isTesting = false
        val clickDb = currentDb
        Log.d(TAG, "用户听到声音：${currentFrequency?.hz}Hz，${clickDb}dB")

        // 同一分贝连续听到2次即确认听阈，否则记录分贝并减10dB重新测
        when {
            // 首次点击：记录分贝，减10dB测试（最小0）
            lastClickDb == null -> {
                // Example: no response at 0, 10 and 20 dB, then a click at 30 dB. The level drops
                // to 20 and then rises in 5 dB steps to 25 and 30. A second click at 30 confirms
                // 30, while a click at 25 goes to the else branch.
                lastClickDb = clickDb
                currentDb = (clickDb - 10).coerceAtLeast(0)
                Log.d(TAG, "首次听到，减10dB重新测试：${currentDb}dB")
            }
            // 同一分贝第2次点击：记录结果，进入下一个频率
            lastClickDb == clickDb -> {
                lastClickDb = null
                // 1000Hz重测时，如果偏差10dB以下，进入下一个频率
                if (currentFrequency == HearingFrequency.HZ_1000 && currentFrequencyIndex != 0) {
                    // If no 1000 Hz entry exists, 130 is used as the earlier value, which forces
                    // the recheck prompt for any click below 121 dB.
                    val last1000HzDb = thresholdList.find { it.frequency == HearingFrequency.HZ_1000 }?.db ?: 130
                    if (abs(last1000HzDb - clickDb) >= 10) {
                        thresholdList.find { it.frequency == HearingFrequency.HZ_1000 }?.db = clickDb
                        needReCheckTip?.invoke()
                        Log.w(TAG, "1000Hz两次测试偏差≥10dB，提示重新测试")
                        // Returns with isTesting false, so nothing plays until startOrContinueTest
                        // is called again.
                        return
                    }
                }

                // The null check above guarantees currentFrequency is set here.
                thresholdList += EarData(currentFrequency!!, clickDb)
                Log.d(TAG, "确认听阈：${currentFrequency?.hz}Hz=${clickDb}dB，进入下一个频率")

                // 获取下一个频率，无则结束测试
                if (getNextFrequency() == null) {
                    testOver()
                    return
                }
            }
            // 不同分贝点击：更新记录，再次减10dB测试
            else -> {
                lastClickDb = clickDb
                currentDb = (clickDb - 10).coerceAtLeast(0)
                Log.d(TAG, "两次听到分贝不同，更新记录并减10dB：${currentDb}dB")
            }
        }

        // 继续播放下一个分贝测试音
        isTesting = true
        playCurrentFrequency()
    }

    /**
     * 播放当前分贝对应的URL音频
     */
    private fun playCurrentFrequency() {
        // 从缓存获取当前频率的URL列表
        val frequencyUrls = frequencyUrlCache[currentFrequency] ?: run {
            ToastUtils.showShort("当前频率无音频数据")
            // stopTest also sets isOver, so testOverBack will not fire for this run.
            stopTest()
            return
        }

        // 匹配当前分贝对应的URL
        val targetUrl = frequencyUrls.firstOrNull {
            // Matches file names such as "30dB_1000Hz.wav" at the end of the URL.
            it.endsWith("${currentDb}dB_${currentFrequency?.hz}Hz.wav")
        } ?: run {
            ToastUtils.showShort("当前分贝无对应音频，使用默认音频")
            // Falls back to the first URL in the list, whatever its level.
            frequencyUrls.firstOrNull() ?: run {
                ToastUtils.showShort("当前频率无可用音频")
                stopTest()
                return
            }
        }

        // 音频安全限幅（不同频率设置不同的最大分贝值）
        val safeDb = currentDb.coerceIn(0, getMaxDbForFrequency(currentFrequency!!))
        Log.d(TAG, "播放音频：URL=$targetUrl，安全分贝=$safeDb")

        // 构建音频配置，区分左右耳
        val soundConfig = UrlSoundConfig(
            url = targetUrl,
            type = if (hasTinnitus) SoundType.CHIRP else SoundType.PURE_TONE,
            db = safeDb.toDouble()
        )
        // The silent track comes from the tested ear's own list.
        val silentConfig = UrlSoundConfig(
            url = getSilentAudioUrl(),
            db = 0.0
        )

        // For the left ear (true), the tone is passed first and the silent track second. The order
        // is reversed for the right ear.
        if (leftOrRightEar) {
            UrlBinauralAudioPlayer.playDualByUrl(soundConfig, silentConfig, playbackCallback)
        } else {
            UrlBinauralAudioPlayer.playDualByUrl(silentConfig, soundConfig, playbackCallback)
        }
    }

    /**
     * 播放结束回调：测试中则提升分贝继续播放，否则取消协程任务
     */
    private val playbackCallback: () -> Unit = {
        if (isTesting) {
            // The next level is played from a coroutine on the main thread, where clicks are
            // also handled.
            scope.launch(Dispatchers.Main) { if (isTesting) playNextDb() }
        } else {
            // Playback ended after a click or stop, so any queued level change is dropped.
            scope.coroutineContext.cancelChildren()
        }
    }

    /**
     * 增加分贝，继续测试
     */
    private fun playNextDb() {
        // Example: 40 dB with no click gives 50. After a click lowered the level to 30, the next
        // step gives 35.
        currentDb += if (lastClickDb == null) 10 else 5

        // 超过当前频率的最大分贝范围，视为无法听到，进入下一个频率
        if (currentDb > getMaxDbForFrequency(currentFrequency!!)) {
            Log.d(TAG, "超过最大分贝${getMaxDbForFrequency(currentFrequency!!)}，进入下一个频率")

            if (currentFrequency == HearingFrequency.HZ_1000 && currentFrequencyIndex != 0) {
                // 校验1000Hz两次测试偏差是否≥10dB，偏差过大需重新测试
                val last1000HzDb = thresholdList.find { it.frequency == HearingFrequency.HZ_1000 }?.db ?: 130
                if (abs(last1000HzDb - currentDb) >= 10) {
                    // Returns without starting playback or moving to another frequency.
                    needReCheckTip?.invoke()
                    return
                }
            }

            // 标记当前频率为130dB（无法听到）
            if (thresholdList.find { it.frequency == currentFrequency } == null) {
                thresholdList += EarData(currentFrequency!!, 130)
                Log.d(TAG, "无听阈记录，标记${currentFrequency?.hz}Hz为130dB（听力丧失）")
            }

            // Each frequency starts with no recorded click.
            lastClickDb = null
            if (getNextFrequency() == null) {
                testOver()
                return
            }
        }
        // Plays either the raised level or the first level of the new frequency.
        playCurrentFrequency()
    }

    /**
     * 获取当前频率的0dB静音音频，找不到则使用默认静音音频
     */
    private fun getSilentAudioUrl(): String {
        // 1. 定义默认的静音音频 URL
        val defaultSilentUrl = "https://audio-cdn.example/audio/hearing_test/right_ear/1000Hz/0dB_1000Hz.wav"

        // 2. 从当前频率的缓存中查找 0dB 音频
        return frequencyUrlCache[currentFrequency]?.firstOrNull {
            // Looks for the 0 dB file of the current frequency. The fixed URL is used only when
            // none matches.
            it.endsWith("0dB_${currentFrequency?.hz}Hz.wav")
        } ?: defaultSilentUrl
    }

    /**
     * 获取下一个需要测试的频率
     */
    private fun getNextFrequency(): HearingFrequency? {
        val nextFrequency = when {
            // With tinnitus, 8000 Hz is followed by 6000 Hz. From 6000 Hz the else branch advances
            // the index past 8000 to 500 Hz.
            currentFrequency == HearingFrequency.HZ_8000 && hasTinnitus -> HearingFrequency.HZ_6000
            currentFrequency == HearingFrequency.HZ_8000 -> currentFrequencyIndexAdd()
            currentFrequency == HearingFrequency.HZ_1000 && currentFrequencyIndex != 0 -> {
                val last1000 = thresholdList.find { it.frequency == HearingFrequency.HZ_1000 }?.db ?: 0
                val last2000 = thresholdList.find { it.frequency == HearingFrequency.HZ_2000 }?.db ?: 0
                // Example: 1000 Hz at 20 dB and 2000 Hz at 45 dB differ by 25, so 1500 Hz is
                // inserted.
                if (abs(last2000 - last1000) >= 20) {
                    HearingFrequency.HZ_1500
                } else {
                    currentFrequencyIndexAdd()
                }
            }
            currentFrequency == HearingFrequency.HZ_500 -> {
                val last500 = thresholdList.find { it.frequency == HearingFrequency.HZ_500 }?.db ?: 0
                val last1000 = thresholdList.find { it.frequency == HearingFrequency.HZ_1000 }?.db ?: 0
                // Example: 1000 Hz at 30 dB and 500 Hz at 55 dB differ by 25, so 750 Hz is tested
                // before 250 Hz.
                if (abs(last1000 - last500) >= 20) {
                    HearingFrequency.HZ_750
                } else {
                    currentFrequencyIndexAdd()
                }
            }
            else -> currentFrequencyIndexAdd()
        }

        // 检查该频率的音频列表是否为空，为空则递归获取下一个频率
        if (nextFrequency != null && frequencyUrlCache[nextFrequency]?.isEmpty() == true) {
            Log.w(TAG, "频率${nextFrequency.hz}Hz无数据，跳过")
            // 补测频率不推进测试序列下标，需先切换到该频率以免重复选中
            if (nextFrequency !in testOrder) currentFrequency = nextFrequency
            return getNextFrequency()
        }

        if (nextFrequency != null) {
            // 首个频率从0dB起测；否则取测试序列当前位置频率的听阈记录，若无则为0，且不超过100dB
            currentDb = if (currentFrequencyIndex != 0) {
                (thresholdList.find { it.frequency == testOrder[currentFrequencyIndex] }?.db ?: 0).coerceAtMost(100)
            } else {
                0
            }
        }

        // Null here ends the test in both callers.
        currentFrequency = nextFrequency
        return nextFrequency
    }

    /**
     * 测试序列下标加一，返回对应频率，超出序列则返回null
     */
    private fun currentFrequencyIndexAdd(): HearingFrequency? =
        if (++currentFrequencyIndex >= testOrder.size) null else testOrder[currentFrequencyIndex]

    /**
     * 获取当前频率和分贝值
     */
    private fun getCurrentValues() {
        // Called only from resetTest, where the index is 0.
        currentFrequency = testOrder[currentFrequencyIndex]
        // 首个频率从0dB起测，否则沿用前一频率的听阈
        currentDb = if (currentFrequencyIndex != 0) {
            getPreFreqDb()
        } else {
            0
        }
    }

    /**
     * 获取之前频率的分贝值
     */
    private fun getPreFreqDb(): Int {
        // Needs an index of 1 or more. It returns 0 when the previous frequency has no entry.
        return thresholdList.find { it.frequency == testOrder[currentFrequencyIndex - 1] }?.db ?: 0
    }

    /**
     * 获取当前频率最大允许分贝（高频段限制更严格）
     */
    private fun getMaxDbForFrequency(freq: HearingFrequency): Int = when (freq) {
        // The same limits clamp playback levels and decide when a frequency counts as unheard.
        HearingFrequency.HZ_8000 -> 100
        HearingFrequency.HZ_6000 -> 110
        else -> 120
    }

    /**
     * 测试结束，整理结果并回调
     */
    private fun testOver() {
        if (isOver) return
        // testOverBack receives the live thresholdList, not a copy.
        isOver = true
        isTesting = false
        UrlBinauralAudioPlayer.stop()
        // Passes thresholdList itself, which a later resetTest clears.
        testOverBack?.invoke(thresholdList)
        Log.d(TAG, "测试完成，听阈数据：${thresholdList.map { "${it.frequency.hz}Hz=${it.db}dB" }}")
    }

    /**
     * 验证音频数据有效性
     */
    fun isAudioDataValid(): Boolean {
        // Avoids an UninitializedPropertyAccessException when called before initialize.
        if (!::audioResponse.isInitialized) return false
        val res = audioResponse
        // Only the unmasked 1000 Hz lists of both ears are checked. The masked sources are never
        // checked.
        return res.code == HttpStatus.HTTP_STATUS_200.getCode() && res.data.hearingTest.rightEar.hz1000.isNotEmpty() && res.data.hearingTest.leftEar.hz1000.isNotEmpty()
    }
}
