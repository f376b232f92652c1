/*
 * Shows one hearing-assistant transcription record. It loads the record by the id in the launch
 * extras, shows its title and transcript lines in a list, and plays its audio with a play/pause
 * button, 15-second skip buttons and a draggable seek bar. initView wires the clicks and seek bar,
 * subscribes to the view model's record data, and only then requests the record, so the observer
 * sets the audio URL, duration and progress callback before any playback can start. Playback is
 * tracked by state (0 not started, 1 playing, 2 paused) with isComplete, and each change ends in
 * changePlayState, which swaps the button icon. Text size and playback speed chosen in the adjust
 * dialog are stored in MMKV and applied again on the next launch.
 */
package com.syvonor.hearing.ui.hearhelper

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.adapter.HearRecordDetailAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.bean.RecordContentBean
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.record_voice.AdvancedAudioPlayer
import com.syvonor.hearing.util.time.CurrentTimeUtil
import com.syvonor.hearing.view.dialog.DialogHearRecordDetailAdjust
import com.syvonor.hearing.view.dialog.DialogHearRecordDetailAdjustInterface
import com.syvonor.hearing.viewmodel.VoiceToTextViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearRecordDetailBinding
import kotlin.math.max
import kotlin.math.min

/**
 * 听见助手-转文字 翻译记录
 */
class HearRecordDetailActivity : BaseNewActivity<ActivityHearRecordDetailBinding>() {
    /**
     * Read from the launch extras in getData and passed to the view model; it must be set before
     * getHearingRecord is called.
     */
    private lateinit var translationRecordId: String
    private val model: VoiceToTextViewModel by viewModels()
    /**
     * Set and cleared only by updateUI; when it is set while paused, the next press of the play
     * button replays from the start.
     */
    private var isComplete = false // 文件播放完成标志
    /**
     * Created on first use. The initializer sets isSetAudioPlayer so onPause and onDestroy touch
     * the player only once it exists, and it applies the speed saved by the adjust dialog, or 1.0
     * if none was saved.
     */
    private val audioPlayer: AdvancedAudioPlayer by lazy {
        isSetAudioPlayer = true
        MyApplication.instance.getAudioPlayer().apply {
            setPlaybackSpeed(
                MMKV.defaultMMKV().getFloat("hear_voice_speed", 1.0F)
            )
        }
    } 
    /**
     * Backing list handed to the adapter; the observer clears and refills it, then notifies the
     * adapter.
     */
    private val datas = arrayListOf<RecordContentBean>()
    private lateinit var mAdapter: HearRecordDetailAdapter
    override fun getViewBinding(): ActivityHearRecordDetailBinding =
        ActivityHearRecordDetailBinding.inflate(layoutInflater)

    // 0 未开始
    // 1 播放中
    // 2 播放暂停
    var state = 0
    companion object {
        /**
         * The extra key "translationRecordId:String" must match the one getData reads.
         */
        fun startHearRecordDetailActivity(translationRecordId: String) {
            ActivityUtils.startActivity(
                bundleOf("translationRecordId:String" to translationRecordId),
                HearRecordDetailActivity::class.java
            )
        }
    }

    private var allTime = 0 // 时间总长度(音频时间)
    /**
     * True while the user's finger is on the seek bar; the progress callback drops player updates
     * meanwhile so the thumb does not jump back under the finger.
     */
    private var isSeeking = false
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        iniClick()
        initViewDetrail()
        addObserves()
        getData()
    }

    private fun initViewDetrail() {
        binding.customSeekBar.progressTintList = ColorStateList.valueOf(Color.parseColor("#FF854D"))
        binding.customSeekBar.progressTintMode = PorterDuff.Mode.SRC_IN
        binding.customSeekBar.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFD6D6D4"))
        binding.customSeekBar.backgroundTintMode = PorterDuff.Mode.SRC_IN
        binding.customSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // allTime is also the seek bar max, so a zero here would mean dividing by zero
                // below.
                if (allTime == 0) return
                // 2. 计算当前进度对应的秒数
                val progressSeconds = progress * allTime / seekBar.max
                val remainingSeconds = allTime - progressSeconds

                // 3. 更新 UI 显示
                binding.txAlreadyTime.text = CurrentTimeUtil.secondsToTimeString(progressSeconds)
                binding.txRemainTime.text = CurrentTimeUtil.secondsToTimeString(remainingSeconds)

                // 4. 如果是用户拖动进度条，松手时再跳转
                if (fromUser) {
                    // Marks that the change came from a drag, so onStopTrackingTouch seeks only
                    // after a real user move and not after progress set by updateUI.
                    isUserControl = true
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 用户按下时，可以暂停自动更新 UI，避免进度跳动
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isUserControl) {
                    val progress = seekBar.progress
                    isUserControl = false
                    // Converts seconds to milliseconds through a Long, because for a one-hour
                    // record 3600 * 3600 * 1000 exceeds the Int range before dividing. For
                    // example, progress 30 with allTime 120 and max 120 gives 30000.
                    val targetSeconds = (progress.toLong() * allTime * 1000 / seekBar.max).toInt()
                    audioPlayer.seekAndPlay(targetSeconds)
                    state = 1
                    changePlayState()
                }
                // 恢复自动更新
                isSeeking = false
            }
        })
        // 3. 初始化进度
        binding.customSeekBar.progress = 0
        // Restores the saved text size index (0 when none was saved) before the list is attached.
        mAdapter = HearRecordDetailAdapter(datas).apply {
            val currentSize = MMKV.defaultMMKV().getInt("hear_text_size", 0)
            chanageTextSize(currentSize)
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun iniClick() {
        binding.imgPlayer.setOnGlobalSingleClickListener {
            // allTime becomes nonzero only after the observer has seen a record with a file URL,
            // so playM4a can rely on the record value being present.
            if (allTime > 0) {
                when (state) {
                    0 -> {
                        // The result arrives asynchronously and state moves to 1 only in the
                        // callback, so the changePlayState below still shows the play icon until
                        // preparation succeeds.
                        playM4a { isSuccess ->
                            if (isSuccess) {
                                state = 1
                                changePlayState()
                            }
                        }
                    }

                    1 -> {
                        state = 2
                        pauseM4a()
                    }

                    2 -> {
                        // After the end of the file, resuming would have nothing left to play, so
                        // the audio restarts from zero instead.
                        if (isComplete) {
                            replayAudio()
                        } else {
                            state = 1
                            audioPlayer.resumeAudio()
                        }
                    }

                }
                changePlayState()
            }
        }

        binding.imgBackTime.setOnGlobalSingleClickListener {
            // 没有音频时长时不处理
            if (allTime <= 0) return@setOnGlobalSingleClickListener
            // 后退15秒
            val newProgress = max(0, binding.customSeekBar.progress - ( (15.0 / allTime) * binding.customSeekBar.max).toInt())
            binding.customSeekBar.progress = newProgress // 更新UI样式
            val targetProgress = (newProgress.toLong() * allTime * 1000 / binding.customSeekBar.max).toInt()
            audioPlayer.seekAndPlay(targetProgress)
            state = 1
            changePlayState()
        }

        binding.imgForwardTime.setOnGlobalSingleClickListener {
            // 没有音频时长时不处理
            if (allTime <= 0) return@setOnGlobalSingleClickListener
            // 快进15秒
            val newProgress = min(binding.customSeekBar.max, binding.customSeekBar.progress + ((15.0 / allTime) * binding.customSeekBar.max).toInt())
            binding.customSeekBar.progress = newProgress // 更新UI样式
            val targetProgress = (newProgress.toLong() * allTime * 1000 / binding.customSeekBar.max).toInt()
            audioPlayer.seekAndPlay(targetProgress)
            state = 1
            changePlayState()
        }
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                showDialogHearRecordDetailAdjust()
            }
        })
    }

    /**
     * Used when play is pressed after the audio finished; seekAndPlay restarts playback, so the
     * state becomes playing.
     */
    private fun replayAudio() {
        binding.customSeekBar.progress = 0
        audioPlayer.seekAndPlay(0)
        state = 1
        changePlayState()
    }


    /**
     * Set only by a drag in onProgressChanged and cleared when the drag ends.
     */
    private var isUserControl = false

    private fun playM4a(onSuccessBack: (isPlayerSUC: Boolean) -> Unit) {
        // Both the player's URL and the loaded record's file URL must be non-empty; otherwise the
        // caller gets false and the state stays unchanged.
        if (audioPlayer.currentAudioUrl.isNullOrEmpty() ||
            model.getHearingRecordData.value!!.recordFileUrl.isNullOrEmpty()
        ) {
            ToastUtils.showShort("没有录音文件")
            onSuccessBack(false)
            return
        }
        // The network play call runs in a coroutine tied to this activity's lifecycle.
        lifecycleScope.launch(Dispatchers.Default) {
            audioPlayer.playNetworkAudioWithValidation(audioPlayer.currentAudioUrl!!, this@HearRecordDetailActivity,
                onPrepared = {
                    ToastUtils.showShort("开始播放")
                    onSuccessBack(true)
                },
                onError = { exception, retryCount ->
                    ToastUtils.showShort("播放出错")
                    onSuccessBack(false)
                },
                onValidationFailed = { result ->
                    ToastUtils.showShort("音频文件无法播放: ${result.message}")
                    onSuccessBack(false)
                }
            )
        }
    }

    /**
     * Called from the player's progress callback via runOnUiThread. It scales the position to seek
     * bar units when the duration is known, so position 30000 of 120000 with max 120 gives 30, and
     * otherwise uses the fractional progress. Setting the progress fires onProgressChanged with
     * fromUser false, which refreshes the time labels.
     */
    internal fun updateUI(currentPosition: Int, totalDuration: Int, progress: Float) {
        Log.d("HearRecordDetailActivity", "currentPosition=$currentPosition duration=$totalDuration progress=$progress")
        val seekBarProgress = if (totalDuration > 0) {
            (currentPosition.toLong() * binding.customSeekBar.max / totalDuration).toInt()
        } else {
            (binding.customSeekBar.max * progress).toInt()
        }
        binding.customSeekBar.progress = seekBarProgress
        // A progress of exactly 1 marks the end: the button returns to the play icon and the next
        // press replays.
        if (progress == 1f) {
            isComplete = true
            state = 2
            changePlayState()
        } else {
            isComplete = false
        }
    }

    private fun pauseM4a() {
        audioPlayer.pauseAudio()
    }

    // 监听查询网络结果
    private fun addObserves() {
        // Runs when getHearingRecord delivers a record, and again for any later value.
        model.getHearingRecordData.observe(this) {
            binding.bar.setTitle(it.recordTitle)
            // Without a file the duration stays zero, which leaves the play and skip buttons doing
            // nothing.
            if (it.recordFileUrl.isNullOrEmpty()) {
                binding.txAllTime.text = "00:00"
                allTime = 0
                binding.txRemainTime.text = "00:00"
            } else {
                // 分钟钟格式 转换为 秒
                binding.txAllTime.text = it.duration
                // The duration text is converted to whole seconds; a missing duration counts as
                // "00:00".
                allTime = CurrentTimeUtil.flexibleTimeToSeconds(it.duration ?: "00:00")
                binding.txRemainTime.text = it.duration
                audioPlayer.currentAudioUrl = it.recordFileUrl
                // Player updates are forwarded to updateUI on the main thread, except while the
                // user is dragging.
                audioPlayer.progressCallback = { playerPosition, maxDuration, progress  ->
                    if (isSeeking) {
                        // 跳转过程中不回调
                    } else {
                        runOnUiThread {
                            updateUI(playerPosition, maxDuration, progress)
                        }
                    }
                }
            }
            // A max equal to the duration in seconds makes one seek bar unit one second, which the
            // skip and seek arithmetic relies on.
            binding.customSeekBar.max = allTime
            binding.txAlreadyTime.text = "00:00"
            // Fills recordContentDatas, which is read right after.
            it.parseRecordContent()
            if (!it.recordContentDatas.isNullOrEmpty()) {
                datas.clear()
                datas.addAll(it.recordContentDatas!!)
                mAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort("暂无数据")
            }

        }
    }

    private fun getData() {
        val extras = intent.extras
        if (extras != null) {
            // Same key as in startHearRecordDetailActivity.
            translationRecordId = extras.getString("translationRecordId:String")!!
        }
        model.getHearingRecord(translationRecordId)
    }

    internal fun changePlayState() {
        // States 0 and 2 show the play icon and state 1 the pause icon.
        if (state == 0 || state == 2) {
            binding.imgPlayer.setImageResource(R.drawable.ico_player2)
        } else {
            binding.imgPlayer.setImageResource(R.drawable.ico_pause1)
        }
    }

    private var mDialogHearRecordDetailAdjust: DialogHearRecordDetailAdjust? = null
    private fun showDialogHearRecordDetailAdjust() {
        // The dialog is built once and reused on later opens.
        if (mDialogHearRecordDetailAdjust == null) {
            mDialogHearRecordDetailAdjust =
                DialogHearRecordDetailAdjust(this, object : DialogHearRecordDetailAdjustInterface {
                    override fun onSelectTextSize(index: Int) {
                        MMKV.defaultMMKV().putInt("hear_text_size", index)
                        mAdapter.chanageTextSize(index)
                    }

                    override fun onStepChange(step: Int) {
                        // Dialog steps 0 to 4 map to speeds; any other step falls back to normal
                        // speed.
                        val currentSpeed = when (step) {
                            0 -> 0.5f // 最慢
                            1 -> 1.0f // 正常
                            2 -> 1.5f // 常用加速
                            3 -> 2.0f // 快
                            4 -> 3.0f // 极速
                            else -> 1.0f // 默认
                        }
                        // Saved so the player picks up the same speed the next time this screen
                        // creates it.
                        MMKV.defaultMMKV().putFloat("hear_voice_speed", currentSpeed)
                        audioPlayer.setPlaybackSpeed(currentSpeed)
                    }

                    override fun closeDialog() {
                        DecorViewDialogHelper.removeDialog(
                            this@HearRecordDetailActivity,
                            mDialogHearRecordDetailAdjust!!
                        )
                    }
                })
        }

        DecorViewDialogHelper.showCustomDialog(this, mDialogHearRecordDetailAdjust!!)
    }

    /**
     * Set by the lazy audioPlayer initializer.
     */
    private var isSetAudioPlayer = false
    override fun onPause() {
        // Reading audioPlayer here without the flag would create the player only to pause it.
        if (isSetAudioPlayer) {
            audioPlayer.pauseAudio()
            if (state == 1) {
                state = 2
                changePlayState()
            }
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (isSetAudioPlayer) {
            // Replaces the callback that refers to this activity's binding, so later player
            // progress no longer updates views of the destroyed screen.
            audioPlayer.progressCallback = { _, _, _ -> }
        }
        super.onDestroy()
    }
}
