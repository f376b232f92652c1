/*
 * A tone-marking practice view: it plays a prompt audio, shows a prompt text with one highlighted
 * span, and builds one answer slot per syllable of the unit's correct answer. Tapping one of four
 * tone images fills the first empty slot, and tapping a filled slot clears it. rightAnswerList is
 * the state shared by slot building, option taps, cancelling, the completeness check and grading.
 * showData drives the order: contents and slots first, then options. Playback events collected
 * from the global audio manager start or reset the Lottie icons only for the URL this view last
 * played.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.response.Content
import com.syvonor.hearing.response.ContentContentItemObj
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.response.OptionItemObj
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.util.audio.PlaybackEvent
import com.syvonor.hearing.util.vibrate.VibrateHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePart8Binding
import uni.UNIBC9BF5E.databinding.ItemPart81Binding

class Part8View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PartParent(context, attrs, defStyleAttr) {

    /**
     * Holds the URL last sent to play. Playback events whose URL differs from it are ignored by
     * the collector in addObserves.
     */
    var audioUrl: String? = null

    internal val binding: FragmentHearPracticePart8Binding =
        FragmentHearPracticePart8Binding.inflate(LayoutInflater.from(context), this)
    /**
     * List position maps to tone number: position 0 stores currentAnswer 1, position 3 stores 4.
     */
    private val imgList = listOf(
        binding.imgPinyin1, binding.imgPinyin2, binding.imgPinyin3, binding.imgPinyin4
    )

    /**
     * Holds one entry per syllable, in display order. An entry's index equals the tag set on its
     * slot image, which cancleSeletct uses to find it.
     */
    internal val rightAnswerList = mutableListOf<AnswerData>()

    init {
        addObserves()
    }

    private fun addObserves() {
        // If the context is not a LifecycleOwner, no collection starts and the voice icons never
        // react to playback.
        val lifecycleOwner = context as? LifecycleOwner ?: return
        collectJob = (lifecycleOwner.lifecycleScope.launch {
            AudioGlobalManager.getInstance(context).playbackEvents.collect { event ->
                // 音频正常的结束，或者发生错误时结束
                if (event is PlaybackEvent.Ended || event is PlaybackEvent.Error) {
                    Log.d(TAG, "addObserves: 音频结束")
                    if (audioUrl == event.url) {
                        // event.state chooses the animation: false goes to the imgVoice
                        // controller, true to the imgVoiceT one.
                        if (!event.state) {
                            mLottieController?.reset()
                        } else {
                            mTLottieController?.reset()
                        }
                    }
                } else if (event is PlaybackEvent.Started) {
                    Log.d(TAG, "addObserves: 音频开始")
                    if (audioUrl == event.url) {
                        if (!event.state) {
                            mLottieController?.play()
                        } else {
                            mTLottieController?.play()
                        }
                    }
                }
            }
        })
    }

    /**
     * showContents runs before showOptions, but the slots are built in a launched coroutine, so
     * rightAnswerList may still be empty when showData returns.
     */
    override fun showData(index: Int) {
        super.showData(index)
        stateImageView = binding.img1
        showTitleStyle(binding.titleStyle)
        mGetUnitByUnitIdResponse?.let { response ->
            response.contents?.let { contents ->
                showContents(contents)
            }
            // Only the first animation with state 0 is shown, loaded into img1, which is also
            // registered as stateImageView.
            getAnimations()?.find { it.state == 0 }?.url?.let { url ->
                Glide.with(context).load(url).into(binding.img1)
            }
            showOptions(response.options, response.optionItemObj)
        }
    }

    override fun showContents(content: List<Content>) {
        // Expects at least one content; only the first one is read.
        val firstContent = content[0]
        firstContent.contentItemObj?.also { contentItemObj ->
            if (contentItemObj.showChinese == true) {
                // With showChinese the topic text is shown with its marked span coloured;
                // otherwise a divider line replaces it.
                setHighlightedText(
                    firstContent.text ?: "", binding.txTopic
                )
            } else {
                binding.line.visibility = View.VISIBLE
                binding.txTopic.visibility = View.GONE
            }
            if (contentItemObj.showAudio == true) {
                binding.imgVoice.visibility = View.VISIBLE
                binding.imgVoiceT.visibility = View.VISIBLE
                // LottieDrawable 控制器 用来播放和停止动画
                if (mLottieController == null) {
                    LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                        binding.imgVoice, "hear_practice/trumpet_no_bg.json", LottieDrawable.INFINITE
                    ) {
                        mLottieController = it
                    }
                }
                if (mTLottieController == null) {
                    LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                        binding.imgVoiceT, "hear_practice/turtle_no_bg.json", LottieDrawable.INFINITE
                    ) {
                        mTLottieController = it
                    }
                }
                // The prompt plays once as soon as it is shown; the trumpet replays it at normal
                // speed and the turtle with isSpeed true.
                playerVoice(firstContent, firstContent.contentItemObj)
                binding.imgVoice.setOnGlobalSingleClickListener {
                    playerVoice(firstContent, firstContent.contentItemObj)
                }
                binding.imgVoiceT.setOnGlobalSingleClickListener {
                    playerVoice(firstContent, firstContent.contentItemObj, true)
                }
            }
        }
        // Slots are rebuilt even when contentItemObj is null.
        showPininView()
    }

    private fun playerVoice(
        content: Content, contentItemObj: ContentContentItemObj?, isSpeed: Boolean = false
    ) {
        // Without an audioUrl nothing plays and the previous audioUrl is kept.
        content.audioUrl?.let { url ->
            audioUrl = url
            AudioGlobalManager.getInstance(MyApplication.appContext).play(
                url, contentItemObj?.showNoise == true, isSpeed
            )
        }
    }

    private fun showPininView() {
        val correctOption = mGetUnitByUnitIdResponse?.correctOption
        // correctOption is space-separated syllables, each ending in one tone digit. For "ni3 hao3
        // ma1", chunked(2) gives rows ["ni3","hao3"] and ["ma1"]. Row 0 adds "ni"/3 (tag 0) and
        // "hao"/3 (tag 1); row 1 adds "ma"/1 (tag 2) and hides its end slot. digitToInt throws if
        // a syllable does not end in a digit.
        val split = correctOption?.split(" ")
        // 初始化
        rightAnswerList.clear()
        // 清掉上次显示的拼音行
        binding.linearLayoutPinYin.removeAllViews()
        // This runs on the view tree's lifecycle scope. If the view has no lifecycle owner yet, no
        // rows are built and the list stays empty.
        ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch(Dispatchers.Main) {
            split?.chunked(2)?.forEachIndexed { index, pinyinPair ->
                // 加载 XML 布局
                val part8Item = ItemPart81Binding.inflate(LayoutInflater.from(context))
                // dropLast strips the tone digit, leaving the bare pinyin shown above the slot.
                val pinyinStart = pinyinPair[0].dropLast(1)
                val rightStart = pinyinPair[0].last().digitToInt()
                var slotImg = part8Item.imgStart
                // 添加选择答案
                rightAnswerList.add(AnswerData(rightAnswer = rightStart, imgView = slotImg, pinYinAnswer = pinyinStart))
                part8Item.txPinYinStart.text = pinyinStart
                // The tag matches the list index because entries are added in start-then-end
                // order. Only the last chunk can lack an end, so index*2 and index*2+1 never skip
                // a position.
                slotImg.setTag(R.id.txTag1, index * 2)
                slotImg.setOnGlobalSingleClickListener { v ->
                    cancleSeletct(v.getTag(R.id.txTag1) as Int)
                }

                val pinyinEnd = pinyinPair.getOrNull(1)
                if (pinyinEnd == null) {
                    // INVISIBLE keeps the end slot's space, so single-syllable rows stay aligned
                    // with full rows.
                    part8Item.llEnd.visibility = View.INVISIBLE
                } else {
                    part8Item.llEnd.visibility = View.VISIBLE
                    val pinyinEndText = pinyinEnd.dropLast(1)
                    val rightEnd = pinyinEnd.last().digitToInt()
                    slotImg = part8Item.imgEnd
                    // 添加选择答案
                    rightAnswerList.add(AnswerData(rightAnswer = rightEnd, imgView = slotImg, pinYinAnswer = pinyinEndText))
                    part8Item.txPinYinEnd.text = pinyinEndText
                    slotImg.setTag(R.id.txTag1, index * 2 + 1)
                    slotImg.setOnGlobalSingleClickListener { v ->
                        cancleSeletct(v.getTag(R.id.txTag1) as Int)
                    }
                }
                binding.linearLayoutPinYin.addView(part8Item.root)
            }
        }
    }

    //取消选择
    internal fun cancleSeletct(index: Int) {
        // Marks the slot unanswered with -1, so the next tone tap fills it again if it is the
        // first empty slot.
        rightAnswerList[index].also {
            it.currentAnswer = -1
            it.imgView.setImageDrawable(null)
        }
        checkAllOk()
    }

    // 检查是不是选择完了
    private fun checkAllOk() {
        // Passes 0 while any slot is empty and 3 once all are filled. An empty list counts as all
        // filled.
        if (rightAnswerList.any { it.currentAnswer == -1 }) {
            mInterface?.changeBtnState(0)
        } else {
            mInterface?.changeBtnState(3)
        }
    }

    override fun showOptions(options: List<Option>?, optionItemObj: OptionItemObj?) {
        super.showOptions(options, optionItemObj)
        // A tap goes to the first empty slot in list order. When every slot is filled, the tap
        // only vibrates.
        imgList.forEachIndexed { index, view ->
            view.setOnGlobalSingleClickListener {
                VibrateHelper.vibrateShort(context)
                rightAnswerList.find { it.currentAnswer == -1 }?.also {
                    val imgView = it.imgView
                    it.currentAnswer = index + 1
                    when (it.currentAnswer) {
                        1 -> imgView.setImageResource(R.drawable.pinyin1)
                        2 -> imgView.setImageResource(R.drawable.pinyin2)
                        3 -> imgView.setImageResource(R.drawable.pinyin3)
                        4 -> imgView.setImageResource(R.drawable.pinyin4)
                        else -> imgView.setImageResource(R.drawable.pinyin1)
                    }
                    // 复位到默认大小，避免干扰动画
                    imgView.scaleX = 1f
                    imgView.scaleY = 1f
                    // The slot grows to 1.5x over 200 ms, then shrinks back. checkAllOk runs when
                    // the grow step ends, so the button state updates about 200 ms after the tap.
                    imgView.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).withEndAction {
                        // 恢复
                        imgView.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
                        // 检查是不是选择了答案
                        checkAllOk()
                    }.start()
                }
            }
        }
    }

    private fun setHighlightedText(rawString: String, textView: TextView) {
        // 1. 匹配 ((文字))
        val regex = Regex("\\(\\((.*?)\\)\\)")
        // The non-greedy pattern makes find return the first ((…)) marker.
        val matchResult = regex.find(rawString)

        if (matchResult != null) {
            val contentInside = matchResult.groupValues[1] // 获取括号内的文字
            // 2. 将原始字符串中的 ((文字)) 替换为纯文字
            val cleanText = regex.replace(rawString, contentInside)

            // 3. 创建富文本
            val spannableString = SpannableStringBuilder(cleanText)
            // For "我((喜欢))你", cleanText is "我喜欢你", and indexes 1 to 3 of it get coloured.
            val startIndex = cleanText.indexOf(contentInside)
            val endIndex = startIndex + contentInside.length

            // 4. 设置颜色
            val color = Color.parseColor("#FFAC33C1")
            spannableString.setSpan(
                ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.text = spannableString
        } else {
            // 如果没有匹配到特殊标记，直接显示
            textView.text = rawString
        }
    }

    /**
     * Also stamps the record's end time, so grading is expected to happen once the user commits.
     */
    override fun isCorrect(): Boolean {
        mCommitAnswerRecordResponse?.endTime = System.currentTimeMillis()
        // 检查是不是都满足
        val statusList = rightAnswerList.map {
            // Joins the bare pinyin and the chosen tone, e.g. "hao3", or "hao-1" for an unfilled
            // slot. The result is stored space-separated as uAnswer.
            it.pinYinAnswer + it.currentAnswer
        }
        // Every slot must match its tone digit. An empty list grades as correct.
        val correct = rightAnswerList.all {
            it.currentAnswer == it.rightAnswer
        }
        mCommitAnswerRecordResponse?.let {
            it.isCorrect = correct
            it.uAnswer = statusList.joinToString(" ")
        }
        return correct
    }

    /**
     * Tints every row's start and end slot, hidden end slots included: state true gives green and
     * image state 2, false gives red and state 3. It relies on the item layout's imgStart and
     * imgEnd ids.
     */
    override fun changeTextColor(state: Boolean) {
        binding.linearLayoutPinYin.let {
            for (index in 0 until it.childCount) {
                val view = it.get(index)
                val imgStart = view.findViewById<ImageView>(R.id.imgStart)
                val imgEnd = view.findViewById<ImageView>(R.id.imgEnd)
                if (state) {
                    changeImgState(imgStart, 2)
                    imgStart.imageTintList =
                        ColorStateList.valueOf(imgStart.context.getColor(R.color.color_FF2EB865))
                    changeImgState(imgEnd, 2)
                    imgEnd.imageTintList =
                        ColorStateList.valueOf(imgEnd.context.getColor(R.color.color_FF2EB865))
                } else {
                    changeImgState(imgStart, 3)
                    imgStart.imageTintList =
                        ColorStateList.valueOf(imgStart.context.getColor(R.color.color_FFFF5733))
                    changeImgState(imgEnd, 3)
                    imgEnd.imageTintList =
                        ColorStateList.valueOf(imgEnd.context.getColor(R.color.color_FFFF5733))
                }
            }
        }

    }
}
