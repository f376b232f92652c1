/*
 * Shows one listening question: a topic image with optional text or pinyin and a playable prompt
 * audio, above a vertical list of option rows the user picks from. showData takes the response
 * held by PartParent and passes it to showContents, which sets up the topic and starts its audio,
 * and to showOptions, which builds one row per option. optionClick marks the chosen row, plays
 * that option's audio and reports state 3 through mInterface. A coroutine started during
 * construction listens to global playback events and starts or resets the trumpet, turtle or
 * option animation by comparing the event URL with mAudioUrl.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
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
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePart5Binding
import uni.UNIBC9BF5E.databinding.ItemHearPracticePart2Options2Binding

/**
 * Open so a subclass can override inflateViews and supply the same Views from its own layout; the
 * rest of the class reaches the layout only through binding.
 */
open class Part5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PartParent(context, attrs, defStyleAttr) {

    private fun addObserves() {
        // If the context is not a LifecycleOwner, no listener starts and no animation ever reacts
        // to playback.
        val activity = context as? LifecycleOwner ?: return
        // Kept in collectJob from PartParent; the collection runs in the owner's lifecycleScope
        // rather than being restarted by each showData call.
        collectJob = activity.lifecycleScope.launch {
            AudioGlobalManager.getInstance(context).playbackEvents.collect { event ->
                when (event) {
                    is PlaybackEvent.Started -> {
                        Log.d(TAG, "addObserves: 音频开始")
                        // Only the URL last passed to playVoice counts as the topic audio; any
                        // other URL is treated as option audio, so the topic and an option sharing
                        // one URL would both drive the trumpet or turtle.
                        if (mAudioUrl == event.url) {
                            // True drives the turtle animation (mTLottieController) and false the
                            // trumpet one (mLottieController).
                            if (event.state) {
                                mTLottieController?.play()
                            } else {
                                mLottieController?.play()
                            }
                        } else {
                            // Audio of an option, not of the topic
                            currentLv?.playAnimation()
                        }
                    }

                    is PlaybackEvent.Ended, is PlaybackEvent.Error -> {
                        Log.d(TAG, "addObserves: 音频结束")
                        // Error is routed like Ended so the topic animations, which loop
                        // indefinitely, are reset after a failed playback.
                        if (mAudioUrl == event.url) {
                            if (event.state) {
                                mTLottieController?.reset()
                            } else {
                                mLottieController?.reset()
                            }
                        } else {
                            // Cancelling leaves the current frame showing, so progress is set to 0
                            // to return to the first frame.
                            currentLv?.cancelAnimation()
                            currentLv?.progress = 0f
                        }
                    }
                }
            }
        }
    }

    init {
        addObserves()
    }


    override fun isCorrect(): Boolean {
        // The child at currentSelectIndex is the row that showOptions added at that position, so
        // this relies on optionClick having set a valid selection.
        val layout = binding.llDetail.get(currentSelectIndex)
        // Both text views of the chosen row are added before super.isCorrect runs, so the parent's
        // check can use them.
        mTxViews.add(layout.findViewById(R.id.txOption))
        mTxViews.add(layout.findViewById(R.id.txPinYin))
        return super.isCorrect()
    }

    override fun showData(index: Int) {
        // The parent call comes first; everything below reads mGetUnitByUnitIdResponse and draws
        // nothing while it is null.
        super.showData(index)
        mGetUnitByUnitIdResponse?.let {
            showTitleStyle(binding.titleStyle)
            it.contents?.let { contents ->
                showContents(contents)
            }
            // Options are rebuilt even when contents is null.
            showOptions(it.options, it.optionItemObj)
        }

    }

    /**
     * URL of the last topic audio requested; playback events for any other URL are attributed to
     * the selected option.
     */
    private var mAudioUrl: String? = null
    /**
     * Animation of the selected option row; null until the first option is clicked.
     */
    var currentLv: LottieAnimationView? = null
    /**
     * Inflated during construction, so the layout exists before any showData call.
     */
    private val binding = inflateViews()

    /** The views the play uses; Part2View takes them from its own layout. */
    protected class Views(
        val titleStyle: TextView, val imgLeft: ImageView, val imgEnd: ImageView?, val txTopic: TextView,
        val line: View, val imgVoice: LottieAnimationView, val imgVoiceT: LottieAnimationView, val llDetail: LinearLayoutCompat
    )

    /**
     * The two-argument inflate attaches the layout's children directly to this view; the binding's
     * views are copied into Views so the rest of the class does not depend on the binding type.
     */
    protected open fun inflateViews() = FragmentHearPracticePart5Binding.inflate(LayoutInflater.from(context), this)
        .run { Views(titleStyle, imgLeft, imgEnd, txTopic, line, imgVoice, imgVoiceT, llDetail) }


    override fun showContents(content: List<Content>) {
        content.let { contentList ->
            if (contentList.size > 0) {
                // Only the first content drives the text and audio; with two contents, the second
                // only supplies the image for imgEnd.
                val content = contentList[0]


                Glide.with(context).load(content.image).into(binding.imgLeft)


                // With no contentItemObj, the topic text and voice buttons keep their layout
                // visibility.
                content.contentItemObj?.let {
                    binding.txTopic.visibility = VISIBLE
                    binding.line.visibility = GONE
                    // Chinese wins over pinyin; when neither is shown, the text is hidden and line
                    // is shown in its place.
                    if (it.showChinese == true) {
                        binding.txTopic.text = content.text ?: ""
                    } else if (it.showPinyin == true) {
                        binding.txTopic.text = content.pinyin.toNormalPinyin()
                    } else {
                        binding.txTopic.let { tx ->
                            tx.visibility = GONE
                        }
                        binding.line.visibility = VISIBLE
                    }

                    if (it.showAudio == true) {
                        binding.imgVoice.let { imgVoice ->
                            imgVoice.visibility = VISIBLE
                            binding.imgVoiceT.visibility = VISIBLE

                            // The controllers are created once per view and reused, so later
                            // showData calls do not load the assets again.
                            if (mLottieController == null) {
                                LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                                    imgVoice,
                                    "hear_practice/trumpet_no_bg.json",
                                    LottieDrawable.INFINITE
                                ) { lottieController ->
                                    mLottieController = lottieController
                                }
                            }

                            if (mTLottieController == null) {
                                LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                                    binding.imgVoiceT,
                                    "hear_practice/turtle_no_bg.json",
                                    LottieDrawable.INFINITE
                                ) { lottieController ->
                                    mTLottieController = lottieController
                                }
                            }
                            // Topic audio starts on every showContents call; taps replay it, and
                            // the turtle replays it with isSpeed set to true.
                            playVoice(content.audioUrl, it)
                            // interval200Time throttles repeated taps on the button.
                            imgVoice.setOnGlobalSingleClickListener(GlobalSingleClickListener.interval200Time) { _ ->
                                playVoice(content.audioUrl, it)
                            }

                            binding.imgVoiceT.setOnGlobalSingleClickListener(GlobalSingleClickListener.interval200Time) { _ ->
                                playVoice(content.audioUrl, it, true)
                            }
                        }
                    }
                }
            }

            if (1 < contentList.size) {
                binding.imgEnd?.let { Glide.with(context).load(contentList[1].image).into(it) }
            }


        }
    }

    /**
     * One animation view per option row, in the same order as the rows in llDetail and in bgViews,
     * so one index selects all three.
     */
    private val lvs = mutableListOf<LottieAnimationView>()

    private fun playVoice(
        audioUrl: String?,
        contentItemObj: ContentContentItemObj,
        isSpeed: Boolean = false
    ) {
        // With a null URL nothing plays and mAudioUrl keeps its previous value.
        audioUrl?.let { url ->
            mAudioUrl = audioUrl
            // A null showNoise counts as false.
            AudioGlobalManager.getInstance(MyApplication.appContext)
                .play(url, contentItemObj.showNoise == true, isSpeed)
        }
    }

    override fun showOptions(
        options: List<Option>?,
        optionItemObj: OptionItemObj?
    ) {
        // All three collections are cleared together so that index i keeps pointing at the same
        // option in each.
        binding.llDetail.removeAllViews()
        bgViews.clear()
        lvs.clear()
        options?.forEachIndexed { index, option ->
            val optionBinding = ItemHearPracticePart2Options2Binding.inflate(
                LayoutInflater.from(context)
            )

            // Chinese is shown with pinyin below it when both are set; otherwise pinyin alone;
            // otherwise an audio-only row whose trumpet animation plays once (repeatCount 0). With
            // a null optionItemObj the rows keep their layout defaults.
            optionItemObj?.let {
                if (it.showChinese == true) {
                    optionBinding.txOption.text = option.text
                    if (it.showPinyin == true) {
                        optionBinding.txPinYin.let { view ->
                            view.text = option.pinyin.toNormalPinyin()
                            view.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (it.showPinyin == true) {
                        optionBinding.txOption.text = option.pinyin.toNormalPinyin()
                    } else if (it.showAudio == true) {
                        optionBinding.txOption.visibility = View.GONE
                        optionBinding.lv.setAnimation("hear_practice/trumpet_no_bg.json")
                        optionBinding.lv.repeatCount = 0
                    }
                }
            }


            optionBinding.conRoot.let {
                // The click handler reads the row position back from this tag.
                it.setTag(R.id.txTag1, index)
                lvs.add(optionBinding.lv)
                it.setOnGlobalSingleClickListener(onClick = { v ->
                    val tag = v.getTag(R.id.txTag1) as Int
                    optionClick(tag)
                }
                )
            }
            bgViews.add((optionBinding.root))
            binding.llDetail.addView(optionBinding.root)
        }

    }

    override fun optionClick(index: Int) {
        Log.d(TAG, "optionClick: $index")
        // Reselecting the same row skips the highlight change and the vibration, but the option
        // audio below still restarts.
        if (currentSelectIndex != index) {
            // For example, moving from row 1 to row 3 applies state 0 to row 1 and then state 1 to
            // row 3.
            changeImgState(currentSelectIndex, 0, bgViews)
            changeImgState(index, 1, bgViews)
            VibrateHelper.vibrateShort(context)
            currentSelectIndex = index
            currentSelectView = bgViews[index]
        }
        // The previous option's animation is stopped before switching, so only one option
        // animation runs at a time.
        currentLv?.cancelAnimation()
        currentLv?.progress = 0f
        if (index in 0 until lvs.size) {
            currentLv = lvs[index]
        }
        mGetUnitByUnitIdResponse?.let {
            if (it.optionItemObj?.showAudio == true) {
                it.options?.get(index)?.let { option ->
                    val audioUrl = option.audioUrl
                    audioUrl?.let {
                        // Option audio does not update mAudioUrl, so its playback events reach the
                        // currentLv branch of the listener.
                        AudioGlobalManager.getInstance(MyApplication.appContext)
                            .play(audioUrl, mGetUnitByUnitIdResponse?.optionItemObj?.showNoise == true)
                    }
                }
            }
        }
        // Reported after every click, including a repeated click on the same row.
        mInterface?.changeBtnState(3)
    }
}
