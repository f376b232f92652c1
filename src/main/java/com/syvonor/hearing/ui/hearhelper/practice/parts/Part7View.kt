/*
 * Shows one listening-practice question with a topic line, an optional subtitle and a row of
 * selectable options. showData fills the view from mGetUnitByUnitIdResponse, passing contents to
 * showContents and options to showOptions. When the topic carries audio, it is played at once, and
 * it can be replayed at normal speed or at the slower isSpeed setting. A playback-event collector
 * started in init drives the trumpet and turtle animations for the topic audio and the per-option
 * animation in currentLv. optionClick records the selection that isCorrect and changeImgState
 * later read.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.response.Content
import com.syvonor.hearing.response.ContentContentItemObj
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.response.OptionItemObj
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.util.audio.PlaybackEvent
import com.syvonor.hearing.util.toNormalPinyin
import com.syvonor.hearing.util.vibrate.VibrateHelper
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePart7Binding
import uni.UNIBC9BF5E.databinding.ItemHearPracticePart2Options2Binding

class Part7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PartParent(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout directly to this view.
     */
    private val binding =
        FragmentHearPracticePart7Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the topic audio URL, so playback events for it can be told apart from option audio
     * events.
     */
    private var mAudioUrl: String? = null
    private var currentLv: LottieAnimationView? = null
    /**
     * Filled in option order, so lvs[i] belongs to option i, the same as bgViews[i].
     */
    private val lvs = mutableListOf<LottieAnimationView>()

    init {
        // Playback events are only observed when the context is a LifecycleOwner, and collection
        // is tied to its lifecycleScope.
        addObserves()
    }

    override fun isCorrect(): Boolean {
        // Expects currentSelectIndex to be a valid row of llDetail, as set by optionClick; both
        // text views of that row are queued before the base check runs.
        mTxViews.add(binding.llDetail.get(currentSelectIndex).findViewById(R.id.txPinYin))
        mTxViews.add(binding.llDetail.get(currentSelectIndex).findViewById(R.id.txOption))
        return super.isCorrect()
    }

    private fun addObserves() {
        // Any other context returns here, so no animation follows playback.
        val owner = (context as? LifecycleOwner) ?: return
        collectJob = owner.lifecycleScope.launch {
            AudioGlobalManager.getInstance(context).playbackEvents.collect { event: PlaybackEvent ->
                if (event is PlaybackEvent.Ended || event is PlaybackEvent.Error) {
                    Log.d(TAG, "addObserves: 音频结束")
                    // Topic audio picks its controller by event.state: false is the normal trumpet
                    // and true is the turtle. Any other URL is taken to be option audio, so the
                    // last clicked option's animation is stopped and rewound.
                    if (mAudioUrl == event.url) {
                        if (!event.state) {
                            mLottieController?.reset()
                        } else {
                            mTLottieController?.reset()
                        }
                    } else {
                        currentLv?.cancelAnimation()
                        currentLv?.progress = 0f
                    }
                } else if (event is PlaybackEvent.Started) {
                    Log.d(TAG, "addObserves: 音频开始")
                    // Starts follow the same split as ends, so each animation starts for the same
                    // audio that later resets it.
                    if (mAudioUrl == event.url) {
                        if (!event.state) {
                            mLottieController?.play()
                        } else {
                            mTLottieController?.play()
                        }
                    } else {
                        currentLv?.playAnimation()
                    }
                }
            }
        }
    }

    /**
     * 记得复写的时候调用super
     */
    override fun showData(index: Int) {
        super.showData(index)
        showTitleStyle(binding.titleStyle)
        mGetUnitByUnitIdResponse?.apply {
            contents?.let { showContents(it) }
            showOptions(options, optionItemObj)
        }
    }

    override fun showContents(content: List<Content>) {
        super.showContents(content)
        if (0 < content.size) {
            val content0 = content[0]
            // Chinese wins over pinyin; if the item asks for neither, the topic line is hidden.
            if (content0.contentItemObj?.showChinese == true) {
                binding.txTopic.text = content0.text ?: ""
            } else if (content0.contentItemObj?.showPinyin == true) {
                binding.txTopic.text = toNormalPinyin(content0.pinyin)
            } else {
                binding.txTopic.visibility = GONE
            }
            if (content0.contentItemObj?.showAudio == true) {
                binding.imgVoice.visibility = VISIBLE
                binding.imgVoiceT.visibility = VISIBLE
                content0.audioUrl?.let {
                    // The controllers are only created once, so a later showContents call reuses
                    // the existing animations.
                    if (mLottieController == null) {
                        LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                            binding.imgVoice, "hear_practice/trumpet_orange_bg.json", LottieDrawable.INFINITE
                        ) { this.mLottieController = it }
                    }
                    if (mTLottieController == null) {
                        LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                            binding.imgVoiceT, "hear_practice/turtle_normal.json", LottieDrawable.INFINITE
                        ) { this.mTLottieController = it }
                    }
                    // Recorded before playback starts, so the Started event already matches
                    // mAudioUrl.
                    mAudioUrl = it
                    // The !! holds here because showAudio == true was reached through
                    // contentItemObj?, so contentItemObj is non-null.
                    playVoice(it, content0.contentItemObj!!)
                }
                binding.imgVoice.setOnGlobalSingleClickListener(GlobalSingleClickListener.interval200Time) {
                    content0.audioUrl?.let {
                        playVoice(it, content0.contentItemObj!!)
                    }
                }
                // The turtle button replays the same audio with isSpeed true.
                binding.imgVoiceT.setOnGlobalSingleClickListener(GlobalSingleClickListener.interval200Time) {
                    content0.audioUrl?.let {
                        playVoice(it, content0.contentItemObj!!, true)
                    }
                }
            }
        }
        // The second content only sets txTitle2 text; unlike the topic line, it is never hidden.
        if (1 < content.size) {
            val content1 = content[1]
            if (content1.contentItemObj?.showChinese == true) {
                binding.txTitle2.text = content1.text ?: ""
            } else if (content1.contentItemObj?.showPinyin == true) {
                binding.txTitle2.text = toNormalPinyin(content1.pinyin)
            }
        }
    }

    /**
     * showNoise counts only when it is exactly true, so a null value plays without noise.
     */
    fun playVoice(url: String, contentItemObj: ContentContentItemObj, isSpeed: Boolean = false) {
        AudioGlobalManager.getInstance(MyApplication.appContext)
            .play(url, contentItemObj.showNoise == true, isSpeed)
    }

    override fun showOptions(options: List<Option>?, optionItemObj: OptionItemObj?) {
        super.showOptions(options, optionItemObj)
        // Views and both lists are reset together, so option indices stay aligned with a new
        // options list.
        binding.llDetail.removeAllViews()
        bgViews.clear()
        lvs.clear()
        options?.forEachIndexed { index, option ->
            val itemBinding =
                ItemHearPracticePart2Options2Binding.inflate(LayoutInflater.from(context))
            optionItemObj?.apply {
                // Modes are checked in order: Chinese (with pinyin under it if also set), then
                // pinyin alone, then audio only. Audio-only rows hide the text and load a trumpet
                // animation with repeatCount 0, so it plays once per start.
                if (showChinese == true) {
                    itemBinding.txOption.visibility = VISIBLE
                    itemBinding.txOption.text = option.text
                    if (showPinyin == true) {
                        itemBinding.txPinYin.text = toNormalPinyin(option.pinyin)
                        itemBinding.txPinYin.visibility = VISIBLE
                    }
                } else if (showPinyin == true) {
                    itemBinding.txOption.visibility = VISIBLE
                    itemBinding.txOption.text = toNormalPinyin(option.pinyin)
                } else if (showAudio == true) {
                    itemBinding.txOption.visibility = GONE
                    itemBinding.lv.setAnimation("hear_practice/trumpet_no_bg.json")
                    itemBinding.lv.repeatCount = 0
                }
            }
            // The index is stored as a tag and read back in the click listener, which then calls
            // optionClick.
            itemBinding.conRoot.setTag(R.id.txTag1, index)
            lvs.add(itemBinding.lv)
            itemBinding.conRoot.setOnGlobalSingleClickListener {
                optionClick((it.getTag(R.id.txTag1) as Int))
            }
            bgViews.add(itemBinding.root)
            binding.llDetail.addView(itemBinding.root)
        }
    }

    override fun optionClick(index: Int) {
        Log.d(TAG, "optionClick: $index")
        // Clicking the option that is already selected skips the state change and the vibration,
        // but it still rewinds the animation and replays audio below.
        if (currentSelectIndex != index) {
            changeImgState(currentSelectIndex, 0, bgViews)
            changeImgState(index, 1, bgViews)
            //震动
            VibrateHelper.vibrateShort(context)
            currentSelectIndex = index
            currentSelectView = bgViews[index]
        }
        // The previous option's animation is stopped before currentLv moves, so only one option
        // animates at a time.
        currentLv?.cancelAnimation()
        currentLv?.progress = 0f
        // The bounds check leaves currentLv unchanged when index has no matching entry in lvs.
        if (index in 0..<lvs.size) {
            currentLv = lvs[index]
        }
        mGetUnitByUnitIdResponse?.apply {
            // Option audio only plays in audio mode; its URL differs from mAudioUrl, so the
            // collector drives currentLv for it.
            if (optionItemObj?.showAudio == true) {
                options?.get(index)?.audioUrl?.let {
                    AudioGlobalManager.getInstance(MyApplication.appContext)
                        .play(it, optionItemObj?.showNoise == true)
                }
            }
        }
        mInterface?.changeBtnState(3)
    }

    override fun changeImgState(state: Boolean) {
        if (state) {
            // Passing index 0 with a one-item list containing currentSelectView applies the state
            // only to the selected row: true gives state 2 and false gives state 3.
            this.changeImgState(0, 2, listOf(currentSelectView))
        } else {
            this.changeImgState(0, 3, listOf(currentSelectView))
        }
    }
}
