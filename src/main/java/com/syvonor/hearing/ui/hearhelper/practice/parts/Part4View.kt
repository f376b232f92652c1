package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.response.Content
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.util.clean
import com.syvonor.hearing.util.toNormalPinyin
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.animals.ShakeAnimationUtils
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.util.audio.PlaybackEvent
import com.syvonor.hearing.util.vibrate.VibrateHelper
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePart4Binding
import uni.UNIBC9BF5E.databinding.ItemHearPracticePart4Binding

class Part4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PartParent(context, attrs, defStyleAttr) {

    /**
     * Passing this view as the parent attaches the inflated layout directly under Part4View.
     */
    private val binding: FragmentHearPracticePart4Binding =
        FragmentHearPracticePart4Binding.inflate(LayoutInflater.from(context), this)

    init {
        addObserves()
    }

    private fun addObserves() {
        // Playback events are only observed when the context is a LifecycleOwner; otherwise the
        // speaker animations never react to playback.
        val owner = context as? LifecycleOwner ?: return

        val scope = owner.lifecycleScope

        val job = scope.launch {
            (AudioGlobalManager.getInstance(context)).playbackEvents.collect { event ->
                when (event) {
                    is PlaybackEvent.Ended -> {
                        // mLottieController points at the speaker of the option tapped last, so
                        // only that item's animation follows the playback state.
                        mLottieController?.reset()
                    }

                    is PlaybackEvent.Started -> {
                        mLottieController?.play()
                    }

                    else -> {

                    }
                }
            }
        }
        // The job is handed to the parent so the collection can be managed outside this method.
        collectJob = job
    }

    private val userAnswerSB = StringBuilder()

    private var isOk = true

    /**
     * Match animations still running.
     * First: the paired views
     * Second: the cleanup to run once the animation has ended
     */
    private val pendingMatchTasks = mutableListOf<Pair<List<View>, () -> Unit>>()

    private var isFinishing = false

    /**
     * Forces every running match animation to finish:
     * 1. clears the animation of each view
     * 2. runs its pending UI cleanup and state reset right away
     */
    private fun finishAllMatchAnimations() {
        // Guard against re-entry while an action is running
        if (isFinishing || pendingMatchTasks.isEmpty()) return
        // Cleanup actions can call checkAllOk and other UI code, so this flag makes any nested
        // call return at once.
        isFinishing = true

        // The iterator lets each task be removed while the list is walked; a plain for loop would
        // fail on removal.
        val iterator = pendingMatchTasks.iterator()
        while (iterator.hasNext()) {
            val (views, action) = iterator.next()

            // 1. Stop the animations
            views.forEach { it.clearAnimation() }

            // 2. Run the cleanup now so the views don't stay stuck mid-animation
            action()

            // 3. Drop the task
            iterator.remove()
        }
        isFinishing = false
    }

    /**
     * Shows the data of this part
     */
    override fun showData(index: Int) {
        super.showData(index)
        showTitleStyle(binding.titleStyle)
        // The title is styled even when no unit data is present.
        val part = mGetUnitByUnitIdResponse ?: return

        part.contents?.let { originalContents ->
            showOptionsDatas(originalContents, part.options)
        }
    }

    private var startClick: CurrentSelectData? = null
    private var endClick: CurrentSelectData? = null

    /**
     * Builds one row per option: the left side in the original order, the right side shuffled
     */
    private fun showOptionsDatas(contents: List<Content?>, allOpts: List<Option?>?) {
        // Clearing first keeps repeated showData calls from stacking rows.
        binding.linearLayout.removeAllViews()
        // The shuffled copy has the same size as allOpts, so shuffleOpts[i] below is in range for
        // every row.
        val shuffleOpts = allOpts?.shuffled() ?: emptyList()

        allOpts?.forEachIndexed { i, opt ->
            val itemBinding = ItemHearPracticePart4Binding.inflate(LayoutInflater.from(context))

            // contents[0] configures the left column and contents[1] the right; with a single
            // content only the left side of each row is filled.
            contents.takeIf { it.isNotEmpty() }?.let {
                val selectData = CurrentSelectData(
                    itemBinding.conStart,
                    opt,
                    true,
                    it[0]?.contentItemObj
                )
                setupItemUI(itemBinding.conStart, selectData, itemBinding.lottieAnimationView, itemBinding.txSingle, true)
            }

            contents.takeIf { it.size > 1 }?.let {
                val shuffleOpt = shuffleOpts[i]
                val selectData = CurrentSelectData(
                    itemBinding.conEnd,
                    shuffleOpt,
                    false,
                    it[1]?.contentItemObj
                )
                setupItemUI(itemBinding.conEnd, selectData, itemBinding.lottieAnimationViewEnd, itemBinding.txSingleEnd, false)
            }
            binding.linearLayout.addView(itemBinding.root)
        }
    }

    /**
     * Fills one side of a row according to the showAudio / showChinese flags
     * and wires up its click handling
     */
    private fun setupItemUI(
        root: ConstraintLayout, data: CurrentSelectData, lottie: LottieAnimationView, tv: TextView, isLeft: Boolean
    ) {
        // The click handler reads the data back from this tag.
        root.setTag(R.id.txTag1, data)

        // Audio items show the speaker animation instead of text
        if (data.contentItemObj?.showAudio == true) {
            lottie.visibility = View.VISIBLE
            LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(lottie, "hear_practice/trumpet_blue.json", LottieDrawable.INFINITE) {
                data.currentLottieController = it
            }
            // Otherwise show the Chinese text or the pinyin
        } else {
            tv.visibility = View.VISIBLE
            val showChinese = data.contentItemObj?.showChinese == true
            tv.text = if (showChinese) data.currentOption?.text else data.currentOption?.pinyin.toNormalPinyin()
        }

        // A tap plays the option's audio when there is one, then takes part in the pairing
        root.setOnGlobalSingleClickListener(GlobalSingleClickListener.interval200Time) {
            val optionClickData = root.getTag(R.id.txTag1) as CurrentSelectData
            // Audio plays only for audio or pinyin items; setting mLottieController first lets the
            // Started and Ended events drive this item's speaker.
            if (optionClickData.contentItemObj?.showAudio == true || optionClickData.contentItemObj?.showPinyin == true) {
                optionClickData.currentOption?.let {
                    it.audioUrl?.let { url ->
                        mLottieController = optionClickData.currentLottieController
                        AudioGlobalManager.getInstance(
                            MyApplication.getAppContext()
                        ).play(url, optionClickData.contentItemObj?.showNoise == true)
                    }
                }
            }
            VibrateHelper.vibrateShort(context)
            optionClickPart4(optionClickData)
        }
    }

    /**
     * Pairing by two taps: a new tap on a side replaces the previous one, tapping the same one again deselects it
     */
    private fun optionClickPart4(currentSelectData: CurrentSelectData) {
        // Any previous pair's animation is settled first, so its cleanup can't undo the state set
        // by this tap.
        finishAllMatchAnimations()

        val isStart = currentSelectData.isStart

        if (isStart) {
            // Same start tapped again: deselect and reset it
            if (startClick == currentSelectData) {
                resetViewState(startClick)
                startClick = null
                return
            }
            // Replace: reset the old start and remember the new one
            resetViewState(startClick)
            startClick = currentSelectData
            changeImgState(0, 1, listOf(startClick!!.currentClickRootView!!))
        } else {
            // Same handling for the end side
            if (endClick == currentSelectData) {
                resetViewState(endClick)
                endClick = null
                return
            }
            resetViewState(endClick)
            endClick = currentSelectData
            changeImgState(0, 1, listOf(endClick!!.currentClickRootView!!))
        }
        // Both sides chosen: check the pair
        if (startClick != null && endClick != null) {
            // Copies are taken because both fields are cleared before the match is processed.
            val start = startClick!!
            val end = endClick!!

            // Clear the selection right away so new taps can start the next pair
            startClick = null
            endClick = null

            processMatch(start, end)
        }
    }

    private fun processMatch(start: CurrentSelectData, end: CurrentSelectData) {
        val ViewList = listOfNotNull(start.currentClickRootView, end.currentClickRootView)
        // Pairs are comma-separated, e.g. "A---B,C---D" after two pairs.
        if (userAnswerSB.isNotEmpty()) userAnswerSB.append(",")
        userAnswerSB.append("${start.currentOption?.text}---${end.currentOption?.text}")

        // Options match by their cleaned text, not by identity, so two different options with
        // equal cleaned text count as a pair.
        val isMatch = start.currentOption?.text?.clean() == end.currentOption?.text?.clean()
        // Disable the views so they can't be tapped again during the animation
        ViewList.forEach { it.isEnabled = false }

        val cleanupAction: () -> Unit = {
            if (isMatch) {
                handleOptionMatchSuccess(start, true)
                handleOptionMatchSuccess(end, false)
                // Completion is only checked after a correct pair, once both options are marked
                // selected.
                checkAllOk()
            } else {
                // Wrong pair: restore the views
                changeImgState(0, 0, ViewList)
                changeImgState(1, 0, ViewList)
                ViewList.forEach { view ->
                    view.isEnabled = true
                    // The root's id tells which side the view is on, and so which text view to
                    // recolour.
                    val txtView = if (view.id == R.id.conStart) view.findViewById<TextView>(R.id.txSingle)
                    else view.findViewById<TextView>(R.id.txSingleEnd)
                    txtView?.setTextColor(context.getColor(R.color.black))
                }
            }
        }
        // The same Pair instance is checked in the end callback. If finishAllMatchAnimations
        // already ran its cleanup and removed it, the callback skips it, so each cleanup runs
        // once.
        val taskPair = ViewList to cleanupAction
        pendingMatchTasks.add(taskPair)

        if (isMatch) {
            changeImgState(0, 2, ViewList)
            changeImgState(1, 2, ViewList)
            start.currentClickRootView?.let { changeTextColor(true, it.findViewById<TextView>(R.id.txSingle)) }
            end.currentClickRootView?.let { changeTextColor(true, it.findViewById<TextView>(R.id.txSingleEnd)) }
            ShakeAnimationUtils.jump(ViewList) {
                // Skip if finishAllMatchAnimations already handled this task
                if (pendingMatchTasks.contains(taskPair)) {
                    cleanupAction()
                    pendingMatchTasks.remove(taskPair)
                }
            }
        } else {
            // One wrong pair makes the whole part incorrect; nothing in this class sets isOk back
            // to true.
            isOk = false
            changeImgState(0, 3, ViewList)
            changeImgState(1, 3, ViewList)
            start.currentClickRootView?.let { changeTextColor(false, it.findViewById<TextView>(R.id.txSingle)) }
            end.currentClickRootView?.let { changeTextColor(false, it.findViewById<TextView>(R.id.txSingleEnd)) }

            ShakeAnimationUtils.shakeError(ViewList) {
                if (pendingMatchTasks.contains(taskPair)) {
                    cleanupAction()
                    pendingMatchTasks.remove(taskPair)
                }
            }
        }
    }

    private fun resetViewState(data: CurrentSelectData?) {
        data?.currentClickRootView?.let { changeImgState(0, 0, listOf(it)) }
    }

    /**
     * Visual feedback after a correct pair
     */
    internal fun handleOptionMatchSuccess(data: CurrentSelectData, isStartSide: Boolean) {
        // Mark the option as done and show its text (pinyin for audio items)
        data.currentOption?.isSelected = true
        // The option stays marked as selected even when it has no root view.
        val clickRootView = data.currentClickRootView ?: return
        changeImgState(0, 4, listOf(clickRootView))

        val txtId = if (isStartSide) R.id.txSingle else R.id.txSingleEnd
        val lottieId = if (isStartSide) R.id.lottieAnimationView else R.id.lottieAnimationViewEnd
        val targetTx = clickRootView.findViewById<TextView>(txtId)

        if (data.contentItemObj?.showAudio == true) {
            targetTx.text = data.currentOption?.pinyin.toNormalPinyin()
            clickRootView.findViewById<View>(lottieId).visibility = View.GONE
        }

        targetTx.setTextColor(targetTx.context.getColor(R.color.color_FFCCCCCC))
        targetTx.visibility = View.VISIBLE
        clickRootView.isEnabled = false
        // Replace the click handling with a no-op
        clickRootView.setOnGlobalSingleClickListener { }
    }

    /**
     * Checks whether every option has been paired
     */
    internal fun checkAllOk() {
        // The isSelected flags were set on these same option objects through currentOption. An
        // empty options list also passes this check.
        if (mGetUnitByUnitIdResponse?.options?.all { it.isSelected } == true) {
            mCommitAnswerRecordResponse?.endTime = System.currentTimeMillis()
            mCommitAnswerRecordResponse?.isCorrect = isOk
            mCommitAnswerRecordResponse?.uAnswer = userAnswerSB.toString()
            Log.d(TAG, "isCorrect: \u7ed3\u679c\u5224\u5b9a\u5b8c\u6210, isCorrect = ${isOk}")
            // After a wrong attempt the part is queued again at the end before the answer is
            // shown.
            if (isOk.not()) {
                mInterface?.addCurrentPartToLast()
            }
            mInterface?.showOkAnswer()
            mInterface?.changeBtnState(1)
        }
    }

    /**
     * The answer is correct when no wrong pair was made
     */
    override fun isCorrect(): Boolean {
        // Each call stamps a new end time and stores the answers made so far.
        mCommitAnswerRecordResponse?.endTime = System.currentTimeMillis()
        mCommitAnswerRecordResponse?.isCorrect = isOk
        mCommitAnswerRecordResponse?.uAnswer = userAnswerSB.toString()
        Log.d(TAG, "isCorrect: \u7ed3\u679c\u5224\u5b9a\u5b8c\u6210, isCorrect = ${isOk}")
        return isOk
    }
}
