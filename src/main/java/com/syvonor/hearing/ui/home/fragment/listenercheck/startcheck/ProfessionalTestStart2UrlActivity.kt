/*
 * Runs one stage of a hearing test by playing audio from URLs through HearTestUrlPlayHelp, either
 * a normal threshold test for one ear or a masking retest. The audio list comes from the companion
 * cache or from the view model; once it is there, startUrlAudioTest sets up the helper with
 * tinnitus, exposure and ear settings, attaches listeners and starts the test. Results go into
 * companion lists (leftEarResults, rightEarResults, maskEarResults) that outlive this activity, so
 * later stages read what earlier stages wrote. When one ear finishes, the page either opens
 * ProfessionalTestStart3Activity for the other ear or compares both ears and moves to the masking
 * stage or the completion page. Lifecycle callbacks and dialogs pause and resume the helper, and
 * back navigation is swallowed.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.bean.EarData
import com.syvonor.hearing.bean.HearingFrequency
import com.syvonor.hearing.response.AudioResponse
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.ProfessionalTestingBefore1Activity
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestStartParentActivity
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.ear_test.url_audio_play.HearTestPlayInterface
import com.syvonor.hearing.util.ear_test.url_audio_play.TestProgress
import com.syvonor.hearing.util.ear_test.url_audio_play.url_audio_impl.HearTestStateManager
import com.syvonor.hearing.util.ear_test.url_audio_play.url_audio_impl.HearTestUrlPlayHelp
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.viewmodel.ProfessionalTestStart2ViewModel
import kotlin.math.abs
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestStart2Binding

/**
 * 专业测试开始第二页面（URL音频版本）
 */
class ProfessionalTestStart2UrlActivity :
    ProfessionalTestStartParentActivity<ActivityProfessionalTestStart2Binding>() {

    /**
     * Set from the "from" extra. initData reads the "leftEar" extra into currentEar only when this
     * is 1, so with the default 0 any passed ear is ignored.
     */
    private var from = 0
    private val model: ProfessionalTestStart2ViewModel by viewModels()
    /**
     * True while the exit dialog is open. It stops onResume and offineDialogDismiss from resuming
     * the test, and dismissExitDialog clears it.
     */
    private var isShowExitDialog = false
    /**
     * An enabled callback with an empty handler, registered in initView, consumes every system
     * back press while this activity is active.
     */
    private lateinit var backCallback: OnBackPressedCallback

    // URL音频播放帮助类
    private var mHearTestUrlPlayHelp: HearTestUrlPlayHelp? = null
    /**
     * Read from the "isMaskingTest" extra. It chooses the masking branch when the test starts,
     * when results are handled and when progress is shown.
     */
    private var isMaskingTestMode = false // 是否为掩蔽测试模式
    /**
     * Null means not chosen yet. In normal mode initData falls back to betterEar, and
     * changeLeftEarView overwrites it whenever the ear view changes, including during masking
     * progress.
     */
    private var currentEar: Boolean? = null // 当前测试耳朵（true:左耳，false:右耳）

    override fun getViewBinding(): ActivityProfessionalTestStart2Binding {
        return ActivityProfessionalTestStart2Binding.inflate(layoutInflater)
    }

    /**
     * initData runs before addObserve, so a fetch started there is delivered when the observer is
     * attached, provided aAudioData holds its latest value as LiveData does.
     */
    override fun initView() {
        super.initView()
        setViewMarginTopBarStatue(binding.bar)
        binding.apply {
            //设置字体大小
            bar.titleView.apply {
                typeface = getTypeface(500)
                textSize = 21f
            }
            // The animation loaded here is released in onDestroy.
            LottieAnimationViewUtil.loadAnimationFromRaw(lottieAnimationView,"lottile_animals/globe.json")
        }
        backCallback =
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    //不能返回
                }
            }
        // Passing this as the lifecycle owner ties the callback to this activity's lifecycle.
        this.onBackPressedDispatcher.addCallback(this, backCallback)
        initData()
        addObserve()
        initClick()
    }

    private fun addObserve() {
        // Each emission caches the audio list in the companion so later launches skip the fetch,
        // then starts the test with the existing helper.
        model.aAudioData.observe(this) {
            aAudioData = it
            startUrlAudioTest()
        }
    }

    /**
     * 开始测试
     */
    private fun startUrlAudioTest() {
        // The helper is created once and reused, so a second start replaces its parameters and
        // listeners.
        if (mHearTestUrlPlayHelp == null)
            mHearTestUrlPlayHelp = HearTestUrlPlayHelp()
        // Tinnitus counts only when isTinnitus is 1, and exposure only when hearingLossCause is 4.
        // A null response makes both false.
        val hasTinnitus = mGetHearingSyncListResponse?.isTinnitus?.toInt() == 1
        val hasExposure = mGetHearingSyncListResponse?.hearingLossCause?.toInt() == 4

        // 根据测试模式确定耳朵
        val testEar = if (isMaskingTestMode) {
            // Masking mode always passes LEFT. Which ear is worse at each frequency is shown
            // through the progress listener instead.
            HearTestPlayInterface.EarSide.LEFT
        } else {
            // 普通测试模式，根据当前耳朵设置，未设置时默认左耳
            if (currentEar ?: true) HearTestPlayInterface.EarSide.LEFT else HearTestPlayInterface.EarSide.RIGHT
        }

        Log.d(
            audioTAG,
            "开始${if (isMaskingTestMode) "掩蔽" else "常规"}测试: 耳朵=$testEar"
        )

        mHearTestUrlPlayHelp?.setTestParams(
            hasTinnitus,
            hasExposure,
            false,
            testEar
        )

        // Precondition: aAudioData is non-null here. Both callers (the observer and the cached
        // branch of initData) set or check it first, otherwise the !! throws.
        mHearTestUrlPlayHelp?.setAudioData(aAudioData!!)
        mHearTestUrlPlayHelp?.setTestListener(object : HearTestPlayInterface.HearTestListener {
            override fun onStartPlay(frequency: Int, db: Int, url: String) {
                // Keeps the last three path segments for display. Example: "x/a/b/c.mp3" becomes
                // "/a/b/c.mp3".
                val result = "/" + url.split('/').takeLast(3).joinToString("/")
                Log.d(audioTAG, "onStartPlay frequency=$frequency, db=$db, result:$result")
                Log.d(audioTAG, "url=$url")
                // The tone being played is shown only when isDebug is true. The text view is made
                // visible the first time.
                if (isDebug(this@ProfessionalTestStart2UrlActivity)) {
                    binding.debugTextInfo.text =
                        "当前播放：frequency=$frequency, db=$db, result:$result"
                    if (binding.debugTextInfo.visibility != View.VISIBLE)
                        binding.debugTextInfo.visibility = View.VISIBLE
                }
            }

            override fun onPlayComplete() {
                Log.d(audioTAG, "onPlayComplete ")
            }

            override fun onFrequencyChanged(fromFrequency: Int, toFrequency: Int) {
                Log.d(audioTAG, "onFrequencyChanged fromFrequency=$fromFrequency, toFrequency=$toFrequency")
            }

            override fun onDbChanged(frequency: Int, fromDb: Int, toDb: Int) {
                Log.d(audioTAG, "onDbChanged frequency=$frequency, fromDb=$fromDb, toDb=$toDb")
            }

            // testEar is captured when the test starts, so a later change to currentEar does not
            // change where these results are stored.
            override fun onTestComplete(results: Map<Int, Int>) {
                Log.d(audioTAG, "onTestComplete 整个测试完成 results=$results")

                // 打印详细的测试结果
                results.forEach { (frequency, threshold) ->
                    Log.d(audioTAG, "Test Result - Frequency: $frequency Hz, Threshold: $threshold dB")
                }

                // 处理掩蔽测试结果
                if (isMaskingTestMode) {
                    // 更新掩蔽测试结果到对应的耳朵数据中
                    results.forEach { (frequency, threshold) ->
                        val leftEarData = leftEarResults.find { it.frequency.hz == frequency }
                        // Example: stored left 70 and right 20 with a masked threshold of 65
                        // changes the left entry to 65 with isMask true. If neither ear has the
                        // frequency, the right branch runs on null and nothing is changed.
                        val rightEarData = rightEarResults.find { it.frequency.hz == frequency }

                        // Only the ear with the higher (worse) stored threshold gets the masked
                        // value, with mask = true. On a tie the right ear is overwritten. An ear
                        // without this frequency counts as 0 dB.
                        if ((leftEarData?.db ?: 0) > (rightEarData?.db ?: 0)) {
                            // The old value is kept only for the log line.
                            val oldDb = leftEarData?.db
                            leftEarData?.db = threshold
                            leftEarData?.isMask = true
                            Log.d(
                                audioTAG,
                                "更新左耳掩蔽测试结果: 频率=${frequency}Hz, 阈值=${threshold}dB (原值=${oldDb})"
                            )
                        }else{
                            val oldDb = rightEarData?.db
                            rightEarData?.db = threshold
                            rightEarData?.isMask = true
                            Log.d(
                                audioTAG,
                                "更新右耳掩蔽测试结果: 频率=${frequency}Hz, 阈值=${threshold}dB (原值=${oldDb})"
                            )
                        }
                    }
                    // Masking results update the shared lists in place, then go straight to
                    // handleAllEarComplete, which skips the masking check in this mode.
                    Log.d(
                        audioTAG,
                        "掩蔽测试完成，左耳结果: ${leftEarResults.size} 个频率，右耳结果: ${rightEarResults.size} 个频率"
                    )
                    Log.d(audioTAG, "左耳详细结果: $leftEarResults")
                    Log.d(audioTAG, "右耳详细结果: $rightEarResults")

                    // 掩蔽测试完成，进入完成界面
                    handleAllEarComplete()
                } else {
                    // 普通测试模式
                    //将results转为earData
                    val earDatas: List<EarData> = convertResultsToEarData(results)
                    // 判断结果保存到对应的耳朵数据中
                    if (testEar == HearTestPlayInterface.EarSide.LEFT) {
                        // Clearing first means a retest of the same ear replaces its list instead
                        // of appending duplicate frequencies.
                        leftEarResults.clear()
                        leftEarResults.addAll(earDatas)
                        Log.d(
                            audioTAG,
                            "左耳测试完成，保存结果: ${leftEarResults.size} 个频率"
                        )
                    } else {
                        rightEarResults.clear()
                        rightEarResults.addAll(earDatas)
                        Log.d(
                            audioTAG,
                            "右耳测试完成，保存结果: ${rightEarResults.size} 个频率"
                        )
                    }

                    // 检查是否需要测试另一只耳朵
                    checkIfNeedTestOtherEar()
                }
            }
            override fun onTestPaused() {
                Log.d(audioTAG, "onTestPaused - 测试已暂停")
            }

            override fun onTestResumed() {
                Log.d(audioTAG, "onTestResumed - 测试已恢复")
            }

            override fun onFrequencySkipped(frequency: Int) {
                Log.d(audioTAG, "onFrequencySkipped frequency=$frequency - 频率被跳过")
            }

            // This callback only logs. Whether masking is run is decided by checkMaskingRequired
            // after both ears are done.
            override fun onMaskingRequired(frequency: Int, goodEarThreshold: Int, badEarSide: HearTestPlayInterface.EarSide) {
                Log.d(audioTAG, "onMaskingRequired frequency=$frequency, goodEarThreshold=$goodEarThreshold, badEarSide=$badEarSide - 需要掩蔽")
            }

            override fun onAudioTypeChanged(audioType: HearTestPlayInterface.AudioType) {
                Log.d(audioTAG, "onAudioTypeChanged audioType=$audioType - 音频类型已改变")
            }

            override fun onExtraFrequencyStart(frequency: Int, reason: String) {
                Log.d(audioTAG, "onExtraFrequencyStart frequency=$frequency, reason='$reason' - 开始额外频率测试")
            }

            override fun onDbStepChanged(step: Int) {
                Log.d(audioTAG, "onDbStepChanged step=$step  dB步进值已改变")
            }

            override fun onError(error: String) {
                Log.d(audioTAG, "onError error='$error' - 发生错误")
            }

            // Stage changes are only logged. The progress bar is driven by the ProgressListener
            // below.
            override fun onStageChanged(stage: String, progress: TestProgress) {
                Log.d(audioTAG, "onStageChanged stage='$stage', progress=$progress - 测试阶段已改变")
                Log.d(audioTAG, "Progress details - current: ${progress.currentFrequencyIndex}, total: ${progress.totalFrequencies}, percentage: ${progress.progressPercentage}%")
            }
        })
        mHearTestUrlPlayHelp?.setProgressListener(object : HearTestPlayInterface.ProgressListener {
            override fun onProgressUpdated(progress: TestProgress) {
                Log.d(audioTAG, "Progress details - current: ${progress.completedFrequencies}, total: ${progress.totalFrequencies}, percentage: ${progress.progressPercentage}%")
                // Example: 3 of 6 frequencies completed fills the bar halfway.
                binding.progress.max = progress.totalFrequencies
                binding.progress.progress = progress.completedFrequencies
                // Finds the masking entry for the current frequency and shows its worse ear. If
                // nothing matches, the view is left as it is. The return only ends this callback.
                if (isMaskingTestMode) {
                    // 按当前频率的掩蔽数据显示较差的耳朵
                    maskEarResults.find { it.frequency == progress.currentFrequency }
                        ?.let {
                            changeLeftEarView(it.isLeftEarBad)
                        }
                    return;
                }
            }

            // Frequency and stage callbacks are left empty for progress. onProgressUpdated does
            // all the UI work.
            override fun onFrequencyChanged(
                fromFrequency: Int,
                toFrequency: Int,
                progress: TestProgress
            ) {

            }

            override fun onStageChanged(stage: String, progress: TestProgress) {

            }

        })

        // Starting comes after both listeners are attached, so callbacks fired by the start are
        // received. Masking passes the shared maskEarResults, tinnitus uses startConvertTest, and
        // any other case uses startTest.
        if (isMaskingTestMode) {
            mHearTestUrlPlayHelp?.apply {
                // 设置掩蔽测试类型（是否为耳鸣）
                setMaskingTestType(hasTinnitus)
                // 启动掩蔽测试，传入掩蔽测试数据
                startMaskingTest(maskEarResults)
            }
        } else {
            if (hasTinnitus) {
                mHearTestUrlPlayHelp?.startConvertTest()
            }else{
                mHearTestUrlPlayHelp?.startTest()
            }
        }
    }

    /**
     * 创建掩蔽测试数据（模拟数据）
     */
    private fun createMockMaskingTestData(): List<HearTestStateManager.MaskingTestData> {
        return listOf(
            HearTestStateManager.MaskingTestData(1000, 60, 80, 60, 80, isLeftEarBad = false),
            HearTestStateManager.MaskingTestData(2000, 50, 60, 50, 60, isLeftEarBad = true)
        )
    }

    /**
     * 将测试结果转换为EarData对象列表
     */
    private fun convertResultsToEarData(results: Map<Int, Int>): List<EarData> {
        // HearingFrequency.fromHz must know every result key, or the !! throws. Example: {1000=30}
        // on the left ear gives one EarData for 1000 Hz at 30 dB with isMaskingTestMode and
        // currentEar passed as they are.
        return results.map { (frequency, threshold) ->
            EarData(HearingFrequency.fromHz(frequency)!!,
                threshold,
            isMaskingTestMode, currentEar
            )
        }
    }

    /**
     * 检查是否需要测试另一只耳朵
     */
    private fun checkIfNeedTestOtherEar() {
        // 先停止当前测试
        mHearTestUrlPlayHelp?.stopTest()
        Log.d(TAG, "checkIfNeedTestOtherEar currentEar=$currentEar rightEarResults:$rightEarResults leftEarResults:$leftEarResults")
        // A null currentEar counts as the left ear. Example: the left ear finishes while
        // rightEarResults is empty, so stage 3 opens for the right ear (false) and this page
        // closes. When both lists have data, the comparison runs.
        if ((currentEar ?: true) && rightEarResults.isEmpty()) {
            Log.d(audioTAG, "左耳测试完成，开始右耳测试")
            ProfessionalTestStart3Activity.startProfessionalTestStart3Activity(
                false
            )
            // The test was already stopped above, and finishing keeps this page out of the back
            // stack.
            finish()
        } else if (currentEar==false && leftEarResults.isEmpty()) {
            Log.d(audioTAG, "右耳测试完成，开始左耳测试")
            ProfessionalTestStart3Activity.startProfessionalTestStart3Activity(true)
            finish()
        } else {
            Log.d(audioTAG, "两侧耳朵测试都完成")
            // 两侧耳朵测试都完成，需要根据对比结果决定是否进入掩蔽测试
            handleAllEarComplete()
        }
    }
    /**
     * 处理两侧耳朵测试完成后的逻辑
     */
    private fun handleAllEarComplete() {
        // In normal mode both ears are compared first. In masking mode the comparison is skipped,
        // so a masking run always ends on the completion page.
        Log.d(audioTAG, "handleAllEarComplete - 两侧耳朵测试都完成")
        Log.d(audioTAG, "左耳结果: $leftEarResults")
        Log.d(audioTAG, "右耳结果: $rightEarResults")

        // 检查是否需要进行掩蔽测试
        if (!isMaskingTestMode) {
            // 不是掩蔽测试模式，检查左右耳差异
            checkMaskingRequired()

            if (!maskEarResults.isEmpty()) {
                // 存在左右耳差异≥40dB的情况，进入掩蔽测试
                Log.d(audioTAG, "需要掩蔽测试的频率: $maskEarResults")
                // The return keeps the completion page from opening as well.
                ProfessionalTestStart4Activity.startProfessionalTestStart4Activity()
                finish()
                return
            }
        }

        // 不需要掩蔽测试或已完成掩蔽测试，进入测试完成界面
        Log.d(audioTAG, "不需要掩蔽测试，直接进入完成界面")
        // Reached when no frequency needs masking or when a masking run has finished.
        ProfessionalTestStartOkActivity.startProfessionalTestStartOkActivity()
        finish()
    }

    /**
     * 检查是否需要掩蔽测试
     * 规则：同一频率下，如果一只耳朵的听力阈值比另一只耳朵差40dB或以上，则该频率需要进行掩蔽测试
     */
    private fun checkMaskingRequired() {
        // 需要检查的频率列表
        val testFrequencies = listOf(1000, 2000, 4000, 8000, 500, 250)

        // Cleared first so entries reflect only the current ear results and each frequency appears
        // at most once.
        maskEarResults.clear()

        // The order of this list sets the order of entries in maskEarResults, which the masking
        // test receives.
        testFrequencies.forEach { frequency ->
            // 获取左右耳的听力阈值，如果某耳未测试则默认为0
            val leftEarDb = leftEarResults.find { it.frequency.hz == frequency }?.db ?: 0
            // A frequency missing from one ear counts as 0 dB, so 40 dB or more in the other ear
            // alone requires masking there.
            val rightEarDb = rightEarResults.find { it.frequency.hz == frequency }?.db ?: 0

            // 计算左右耳差异的绝对值
            val difference = abs(leftEarDb - rightEarDb)

            // 如果差异≥40dB，需要进行掩蔽测试
            if (difference >= 40) {
                // Only differences of 40 dB or more reach this point. Example: left 30 and right
                // 75 give 45.
                Log.d(audioTAG, "频率 ${frequency}Hz 需要掩蔽：左耳=${leftEarDb}dB, 右耳=${rightEarDb}dB, 差值=${difference}dB")

                // 确定较差的耳朵
                var maskingLevel: Int
                // Example: left 70 and right 20 give a difference of 50, so left is the bad ear.
                // The masking level is 20 + 30 = 50, so goodEarDb = 50, badEarDb = 70,
                // currentGoodEarDb = 50 and currentBadEarDb = 70. When both are equal, the right ear is treated as the
                // bad one.
                if (leftEarDb > rightEarDb) {
                    // 左耳较差
                    maskingLevel = rightEarDb + 30 // 右耳阈值提高30dB作为掩蔽音量
                } else {
                    // 右耳较差
                    maskingLevel = leftEarDb+30// 左耳阈值提高30dB作为掩蔽音量
                }

                // Good-ear fields both start at the masking level and bad-ear fields both start at
                // the worse threshold. A tie cannot reach this point, since the difference is at
                // least 40.
                val maskingData = HearTestStateManager.MaskingTestData(
                    frequency = frequency,
                    goodEarDb = maskingLevel,
                    badEarDb = if (leftEarDb > rightEarDb) leftEarDb else rightEarDb, // 保持较差耳朵的原始阈值
                    currentGoodEarDb = maskingLevel,
                    currentBadEarDb = if (leftEarDb > rightEarDb) leftEarDb else rightEarDb,
                    isLeftEarBad = leftEarDb > rightEarDb
                )

                // The list is shared through the companion, so ProfessionalTestStart4Activity and
                // the masking run read these entries.
                maskEarResults.add(maskingData)

                Log.d(audioTAG, "创建掩蔽测试数据：频率=${frequency}Hz, 较差耳=${if (leftEarDb > rightEarDb) "左耳" else "右耳"}(${maskingData.badEarDb}dB), 较好耳=${if (leftEarDb > rightEarDb) "右耳" else "左耳"}(${maskingData.goodEarDb}dB)")
            }
        }

        if (!maskEarResults.isEmpty()) {
            Log.d(audioTAG, "掩蔽测试需求分析完成，共 ${maskEarResults.size} 个测试项")
        }
    }

    /**
     * 根据频率列表确定掩蔽音频播放的耳朵
     * 规则：选择在这些频率下听力阈值较差次数更多的那只耳朵
     */
    private fun determineMaskingEarSide(frequencies: List<Int>): HearTestPlayInterface.EarSide? {
        var leftEarWorseCount = 0
        var rightEarWorseCount = 0

        frequencies.forEach { frequency ->
            val leftEarDb = leftEarResults.find { it.frequency.hz == frequency }?.db
            val rightEarDb = rightEarResults.find { it.frequency.hz == frequency }?.db

            if (leftEarDb != null && rightEarDb != null) {
                if (leftEarDb > rightEarDb) {
                    leftEarWorseCount++
                } else if (rightEarDb > leftEarDb) {
                    rightEarWorseCount++
                }
            }
        }

        return when {
            leftEarWorseCount > rightEarWorseCount -> HearTestPlayInterface.EarSide.LEFT
            rightEarWorseCount > leftEarWorseCount -> HearTestPlayInterface.EarSide.RIGHT
            else -> null // 一样多时不指定耳朵
        }
    }

    /**
     * 进入测试完成界面
     */
    private fun goToCompleteActivity() {
        Log.d(audioTAG, "进入测试完成界面")
        ProfessionalTestStartOkActivity.startProfessionalTestStartOkActivity()
        finish()
    }

    override fun initData() {
        val extras = intent.extras
        if (extras != null) {
            // Absent extras leave normal mode, from 0, and currentEar null.
            isMaskingTestMode = extras.getBoolean("isMaskingTest", false)
            from= extras.getInt("from")
            if (from==1)
            // Bundle.getBoolean returns false for an absent or null value, so from 1 without an
            // ear means the right ear.
            currentEar= extras.getBoolean("leftEar")
        }
        // Falls back to the request held by ProfessionalTestingBefore1Activity. If both are null,
        // the !! on the audiogramId log line throws.
        if (mGetHearingSyncListResponse == null)
            mGetHearingSyncListResponse =
                ProfessionalTestingBefore1Activity.mAddValuationRequest?.changeToGetHearingSyncListResponse()
        Log.d(TAG, "initData initialValuationId=$initialValuationId")
        Log.d(TAG, "initData GetHearingSyncListResponse:${mGetHearingSyncListResponse}")
        Log.d(TAG, "initData 是否为掩蔽测试模式: $isMaskingTestMode")
        Log.d(TAG, "initData audiogramId: ${mGetHearingSyncListResponse!!.audiogramId}")

        // betterEar 1 picks the left ear and any other value picks the right. Example: the debug
        // JSON has betterEar 2, so the right ear is tested first.
        if (!isMaskingTestMode) {
            if (currentEar==null)
            currentEar = mGetHearingSyncListResponse?.betterEar == 1
            changeLeftEarView(currentEar!!)
            Log.d(TAG, "设置测试耳朵: ${if (currentEar!!) "左耳" else "右耳"}")
        }
        // With a cached audio list the test starts at once. Otherwise the view model fetches it
        // and the observer starts the test.
        if (aAudioData==null) {
            model.getAllAudioFiles()
        } else {
            startUrlAudioTest()
        }

    }


    /**
     * Besides updating the image and label, this writes currentEar, so calls made during masking
     * progress also change which ear checkIfNeedTestOtherEar would see.
     */
    private fun changeLeftEarView(state: Boolean) {
        val imgResId: Int
        val text: String
        if (state) {
            imgResId = R.drawable.ico_left_ear
            text = "左耳"
        } else {
            imgResId = R.drawable.ico_right_ear
            text = "右耳"
        }
        binding.imgEar.setImageResource(imgResId)
        binding.txEar.text = text
        currentEar = state
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                //不能返回，返回无效
            }

            override fun onTitleClick(titleBar: TitleBar?) {
                if (isDebug(this@ProfessionalTestStart2UrlActivity)) {
                    // In debug only, tapping the title toggles NOISE_LEVE between 50 and 100. Any
                    // other value becomes 50.
                    if(AudioRecordDemo.NOISE_LEVE==50)
                        AudioRecordDemo.NOISE_LEVE = 100
                    else
                        AudioRecordDemo.NOISE_LEVE = 50
                }
            }

            // The test is paused and the flag set before the dialog opens, so onResume and dialog
            // dismissals do not restart it underneath.
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onRightClick(titleBar: TitleBar?) {
                mHearTestUrlPlayHelp?.pauseTest()
                isShowExitDialog = true
                showExitDialog()
            }

        })

        // 点击屏幕继续测试
        binding.main.setOnClickListener {
            // A tap anywhere on the page is passed to the helper as a response to the current
            // tone.
            mHearTestUrlPlayHelp?.onUserResponse()
        }

    }

    /**
     * The test resumes only when the headset dialog is also closed.
     */
    override fun dismissExitDialog() {
        isShowExitDialog = false
        if (mHeadSetDialog?.isShowing != true) {
            mHearTestUrlPlayHelp?.resumeTest()
        }
    }

    /**
     * Both dialogs block resuming. On first launch the helper is still null, so this does nothing
     * until the test starts.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        if (isShowExitDialog) {
            // do nothing
        } else if (mHeadSetDialog?.isShowing != true) {
            mHearTestUrlPlayHelp?.resumeTest()
        }
    }

    override fun offineDialogDismiss() {
        super.offineDialogDismiss()
        // After the offline dialog closes, the test resumes unless the exit dialog is still open or
        // the page is paused (onResume resumes it then).
        if (!isShowExitDialog && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            mHearTestUrlPlayHelp?.resumeTest()
        }
    }

    /**
     * The test stays paused until a resume path runs: onResume, or the dismissal of a dialog.
     */
    override fun headsetDisConnect() {
        super.headsetDisConnect()
        mHearTestUrlPlayHelp?.pauseTest()
    }

    /**
     * The test pauses before super.onPause, so it is paused before the page stops being
     * foreground.
     */
    override fun onPause() {
        // 离开页面时暂停测试
        mHearTestUrlPlayHelp?.pauseTest()
        Log.d(TAG, "onPause")
        super.onPause()
    }

    /**
     * Runs before super.onDestroy, while binding is still usable for releasing the animation.
     */
    override fun onDestroy() {
        mHearTestUrlPlayHelp?.stopTest()
        LottieAnimationViewUtil.releaseAnimation(binding.lottieAnimationView)
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }

    companion object {
        /**
         * Backing field for initialValuationId. It holds the value for the whole process, not for
         * one activity.
         */
        private var _initialValuationId: String? = null

        /**
         * 初始估测ID
         * - 类似Android的onChanged，在值发生变化时记录日志
         */
        var initialValuationId: String?
            get() = _initialValuationId
            set(value) {
                // Only changes are logged: setting any non-null value logs it, clearing a non-null
                // value logs the clear, and null to null logs nothing.
                val oldValue = _initialValuationId
                _initialValuationId = value

                // 类似Android的onChanged
                when {
                    oldValue != null && value == null -> {
                        Log.d("Tracker", "initialValuationId 被清空为 null")
                    }
                    value != null -> {
                        Log.d("Tracker", "initialValuationId 被设置为: $value")
                    }
                }
            }

        val audioTAG = "AudioTAG"
        /**
         * Companion state survives finish(), so the audio list, the response and the result lists
         * pass between stages until clearEarResults or reassignment.
         */
        var aAudioData:AudioResponse?=null
        var mGetHearingSyncListResponse: GetHearingSyncListResponse? = null
        var leftEarResults = mutableListOf<EarData>()
        var rightEarResults = mutableListOf<EarData>()
        var maskEarResults: MutableList<HearTestStateManager.MaskingTestData> =
            mutableListOf()
        /**
         * Clears all three result lists in place, which also empties any list a running helper was
         * given.
         */
        fun clearEarResults(){
            leftEarResults.clear()
            rightEarResults.clear()
            maskEarResults.clear()
        }
        /**
         * 开始专业测试
         */
        fun startProfessionalTestStart2UrlActivity(
            leftEar:Boolean? = null,
            from: Int=0
        ) {
            // leftEar may be null, and with the default from 0 initData ignores it anyway.
            ActivityUtils.startActivity(
                bundleOf(
                    "leftEar" to leftEar,
                    "from" to from,
                ), ProfessionalTestStart2UrlActivity::class.java
            )
        }
        /**
         * Only the masking flag is passed, so currentEar stays null and the ear view changes only
         * through masking progress updates.
         */
        fun startMaskingTestActivity() {
            val bundle = Bundle().apply {
                putBoolean("isMaskingTest", true)
            }
            ActivityUtils.startActivity(
                bundle, ProfessionalTestStart2UrlActivity::class.java
            )
        }

        fun debugStartProfessionalTestStart2UrlActivity() {

            val getHearingSyncListResponse = Gson().fromJson(
                "{\"ageGroup\":2,\"betterEar\":2,\"hearingLossCause\":5,\"hearingReduceTime\":5,\"isIll\":2,\"isInNoisy\":2,\"isMutilSelect\":false,\"isSelect\":false,\"isTinnitus\":3,\"nickName\":\"测试用户\",\"sex\":2,\"symptoms\":\"9\",\"userId\":\"484\"}",
                GetHearingSyncListResponse::class.java
            )

            // The response is set in the companion before launch, so initData uses it instead of
            // the fallback request.
            mGetHearingSyncListResponse = getHearingSyncListResponse
            ActivityUtils.startActivity(
                bundleOf(
                    "GetHearingSyncListResponse" to getHearingSyncListResponse,
                    "initialValuationId" to "2604",
                    "leftEar" to (getHearingSyncListResponse.betterEar==1),
                ), ProfessionalTestStart2UrlActivity::class.java
            )
        }

    }


}
