/*
 * Shows a practice question where the learner hears or reads a prompt and types the answer in
 * Chinese characters. Audio is played through the shared AudioGlobalManager, and its playback
 * events start and reset the Lottie speaker and turtle animations. Events are matched against the
 * URL this view last requested, so audio started elsewhere leaves these animations alone. The
 * input box sets the bottom button state as the learner types, and isCorrect grades the answer and
 * fills the answer record.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.response.Content
import com.syvonor.hearing.response.ContentContentItemObj
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.util.audio.PlaybackEvent
import com.syvonor.hearing.util.toNormalPinyin
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePart9Binding

class Part9View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PartParent(context, attrs, defStyleAttr) {

    /**
     * URL most recently passed to play; the event collector compares each event's url with it to
     * tell this view's audio from other sounds on the shared manager.
     */
    private var mAudioUrl: String? = null
    private val binding =
        FragmentHearPracticePart9Binding.inflate(LayoutInflater.from(context), this)

    init {
        addObserves()
        initEditText()

    }

    private fun initEditText() {
        binding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Reports state 3 whenever the box holds any text and 0 once it is cleared, so
            // deleting the last character sets the button state back.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        mInterface?.changeBtnState(3)
                    } else {
                        mInterface?.changeBtnState(0)
                    }
                }
            }
        })
    }
    private fun addObserves() {
        // Events are only observed when the view was inflated with a LifecycleOwner context such
        // as an activity; otherwise no animation follows playback.
        val owner = this.context as? LifecycleOwner ?: return
        // The collecting coroutine runs in the owner's lifecycleScope, and its Job is kept in
        // collectJob.
        collectJob = (owner.lifecycleScope.launch {
            AudioGlobalManager.getInstance(context).playbackEvents
                .collect { event ->
                    when (event) {
                        is PlaybackEvent.Ended, is PlaybackEvent.Error -> {
                            // 停止动画
                            Log.d(TAG, "addObserves: 音频结束")
                            // Error is handled the same way as Ended, so a failed playback also
                            // stops the animation instead of leaving it looping.
                            if (mAudioUrl == event.url) {
                                // 常规播放
                                if (!event.state) {
                                    mLottieController?.reset()
                                } else {
                                    // 慢速播放
                                    mTLottieController?.reset()
                                }
                            }
                        }

                        is PlaybackEvent.Started -> {
                            Log.d(TAG, "addObserves: 音频开始")
                            if (mAudioUrl == event.url) {
                                // 常规播放
                                if (!event.state) {
                                    mLottieController?.play()
                                } else {
                                    // 慢速播放
                                    mTLottieController?.play()
                                }
                            }
                        }
                    }
                }
        })
    }
    override fun showData(index: Int) {
        // The parent runs first, and the fields read below come from the data it has loaded.
        super.showData(index)
        stateImageView = binding.img1
        showTitleStyle(binding.titleStyle)
        mGetUnitByUnitIdResponse?.let {
            it.contents?.let { contents ->
                showContents(contents)
            }
            // Only animations with state 0 are kept, and the first one's url becomes the picture
            // in img1. If none exists, img1 keeps whatever it already shows.
            val normalAnimations = getAnimations()?.filter { animation ->
                animation.state == 0  // 0 普通
            }
            normalAnimations?.getOrNull(0)?.url?.let { url ->
                Glide.with(context).load(url).into(binding.img1)
            }
            showOptions(it.options, it.optionItemObj)
        }
    }

    /**
     * Expects at least one content: index 0 is the prompt and index 1, if present, supplies the
     * input hint.
     */
    override fun showContents(contents: List<Content>) {
        val content: Content = contents[0]

        // 显示文本
        val itemObj: ContentContentItemObj? = content.contentItemObj

        if (itemObj != null) {
            val showChinese = itemObj.showChinese
            if (showChinese == true) {
                // 显示中文
                binding.txTopic.text = content.text
            } else {
                // 显示拼音
                if (itemObj.showPinyin == true) {
                    binding.txTopic.text = toNormalPinyin(content.pinyin)
                } else {
                    // When neither Chinese nor pinyin is enabled, the prompt text is hidden and
                    // the line is shown in its place.
                    binding.line.visibility = View.VISIBLE
                    binding.txTopic.visibility = View.GONE
                }
            }
            if (itemObj.showAudio == true) {
                binding.imgVoice.visibility = View.VISIBLE
                binding.imgVoiceT.visibility = View.VISIBLE
                // Controllers are created only once, so calling showContents again reuses the
                // loaded animations.
                if (mLottieController == null)
                    LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                        binding.imgVoice,
                        "hear_practice/trumpet_no_bg.json",
                        LottieDrawable.INFINITE
                    ) {
                        mLottieController = it
                    }
                if (mTLottieController == null)
                    LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                        binding.imgVoiceT,
                        "hear_practice/turtle_no_bg.json",
                        LottieDrawable.INFINITE
                    ) {
                        mTLottieController = it
                    }
                // The prompt plays once automatically, and tapping either icon plays it again.
                playVoice(content, content.contentItemObj)
                binding.imgVoice.setOnGlobalSingleClickListener {
                    playVoice(content, content.contentItemObj)
                }
                // The turtle icon plays the same URL with isSpeed set to true, and the resulting
                // events drive mTLottieController.
                binding.imgVoiceT.setOnGlobalSingleClickListener {
                    playVoice(content, content.contentItemObj, true)
                }
            }
        }
        // A missing hint text becomes an empty hint.
        if (contents.size > 1) {
            val hintContent = contents.get(1)
            binding.edInput.hint = hintContent.text ?: ""
        }
    }

    private fun playVoice(
        content: Content,
        contentItemObj: ContentContentItemObj?,
        isSpeed: Boolean = false
    ) {
        // With no audioUrl nothing plays and mAudioUrl keeps its previous value. Noise is added
        // only when showNoise is exactly true, so null counts as off.
        content.audioUrl?.let {
            mAudioUrl = it
            AudioGlobalManager.getInstance(MyApplication.getAppContext())
                .play(it, contentItemObj?.showNoise == true, isSpeed)
        }
    }

    override fun isCorrect(): Boolean {
        // The end time is stamped before grading, even when no correct option exists.
        mCommitAnswerRecordResponse?.endTime = System.currentTimeMillis()
        mGetUnitByUnitIdResponse?.let {
            it.correctOption?.let { correct ->
                // 判断汉字是否正确
                val inputText = binding.edInput.text.toString()
                val regex = "[^\\u4e00-\\u9fa5]".toRegex()
                val text = inputText.replace(regex, "")
                val isRight = correct.replace(regex, "") == text
                mCommitAnswerRecordResponse?.isCorrect = isRight
                // The record stores the raw input, including punctuation and spaces, not the
                // filtered text.
                mCommitAnswerRecordResponse?.uAnswer = inputText
                return isRight
            }
        }
        // Reached when no unit response or correct option is loaded; the record is then left
        // without isCorrect or uAnswer.
        return false
    }
}
