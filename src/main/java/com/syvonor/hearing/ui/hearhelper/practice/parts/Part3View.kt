/*
 * Shows one listen-and-arrange practice question: a tip, an optional prompt with a normal and a
 * slowed audio button, a wrapped grid of option tiles, and a lined answer area where tapped tiles
 * collect in order. Tapping a tile marks it used, appends a copy to the answer list and flies a
 * floating clone from the tile to its new place; tapping an answer removes it and frees its tile.
 * Playback events from the shared audio manager drive the two speaker animations, but only for the
 * prompt URL kept in audioUrl. The tile height reported by the tile adapter sizes the answer area
 * and its ruled lines, and isCorrect joins the answers to compare them with the stored correct
 * option.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.adapter.Part3AnswerAdapter
import com.syvonor.hearing.adapter.Part3SoltAdapter
import com.syvonor.hearing.itemdecoration.FlexboxSpacingDecoration
import com.syvonor.hearing.itemdecoration.NotebookDecoration
import com.syvonor.hearing.response.Content
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.response.OptionItemObj
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.animals.ShakeAnimationUtils
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.util.audio.PlaybackEvent
import com.syvonor.hearing.util.clean
import com.syvonor.hearing.util.toNormalPinyin
import com.syvonor.hearing.util.vibrate.VibrateHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePart3Binding
import uni.UNIBC9BF5E.databinding.ItemPart3AnswerBinding

//听说训练
class Part3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PartParent(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the layout is attached during construction, before the
     * init block runs.
     */
    private val binding: FragmentHearPracticePart3Binding = FragmentHearPracticePart3Binding.inflate(LayoutInflater.from(context),this)

    /**
     * Both adapters are lateinit and are only created in showContentOptions, so anything that
     * touches them must run after showData has supplied options.
     */
    private lateinit var mPart3AnswerAdapter: Part3AnswerAdapter

    private lateinit var soltAdapter: Part3SoltAdapter

    /**
     * URL of the prompt audio; playback events whose URL differs are ignored and do not move the
     * speaker animations.
     */
    private var audioUrl: String? = null

    /**
     * Created once and then reused, so repeated calls to showContentOptions keep a single instance
     * that later height updates reach.
     */
    private var notebookDecoration: NotebookDecoration? = null

    // 记录动画状态，方便更新时结束
    private val runningAnimators = mutableListOf<Pair<android.view.ViewPropertyAnimator, () -> Unit>>()
    /**
     * Controller for the one-shot celebration animation; it is released when the animation
     * finishes or when the view detaches.
     */
    private var mFlowerLottieController: LottieAnimationViewUtil.LottieController? = null


    init {
        addObserves()
    }
    /**
     * Does nothing unless the context is a LifecycleOwner; the collection then lives in that
     * owner's lifecycle scope and its job is kept in collectJob. The event's state flag picks the
     * speaker: false drives mLottieController on imgVoice, true drives mTLottieController on
     * imgVoiceT.
     */
    private fun addObserves() {
        val lifecycleOwner = context as? LifecycleOwner ?: return
        collectJob = lifecycleOwner.lifecycleScope.launch {
            AudioGlobalManager.getInstance(context).playbackEvents.collect { audioEvent ->
                when (audioEvent) {
                    is PlaybackEvent.Ended, is PlaybackEvent.Error -> {
                        Log.d(TAG, "addObserves: 音频结束")
                        if (audioUrl == audioEvent.url) {
                            if (!audioEvent.state){
                                mLottieController?.reset()
                            }else{
                                mTLottieController?.reset()
                            }
                        }
                    }

                    is PlaybackEvent.Started -> {
                        Log.d(TAG, "addObserves: 音频开始")
                        if (audioUrl == audioEvent.url) {
                            if (!audioEvent.state){
                                mLottieController?.play()
                            }else{
                                mTLottieController?.play()
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    // 结束所有运行中的动画
    private fun finishAllRunningAnimations() {
        // Works on a copy and clears the list first, so end callbacks that touch runningAnimators
        // never change the list being iterated.
        if (runningAnimators.isEmpty()) return

        val animatorsCopy = ArrayList(runningAnimators)
        runningAnimators.clear()

        // onEnd is called by hand because a cancelled ViewPropertyAnimator skips its end action;
        // without it the clone would stay on screen and the target answer would stay hidden.
        animatorsCopy.forEach { (animator, onEnd) ->
            animator.cancel()
            onEnd()
        }
    }

    /**
     * Records the end time, then builds the answer by joining the answer items with single spaces:
     * Chinese text when showChinese is set, pinyin when only showPinyin is set, and an empty
     * string when neither is. For answers 你 and 好 with showChinese this gives "你 好". Both sides
     * pass through clean() before the comparison, and the result and the joined text are written
     * to the answer record.
     */
    override fun isCorrect(): Boolean {
        mCommitAnswerRecordResponse?.endTime = System.currentTimeMillis()
        val answers = mPart3AnswerAdapter.data
        val text = mGetUnitByUnitIdResponse?.let {
            it.optionItemObj?.let {
                // showChinese wins when both flags are set.
                when {
                    it.showChinese == true -> answers.joinToString(" ") { item -> item.text ?: "" }
                    it.showPinyin == true -> answers.joinToString(" ") { item -> item.pinyin ?: "" }
                    else -> ""
                }
            }
        }
        val correctOption = mGetUnitByUnitIdResponse?.correctOption?.clean()
        val isCorrect = correctOption == text?.clean()
        mCommitAnswerRecordResponse?.isCorrect = isCorrect
        mCommitAnswerRecordResponse?.uAnswer = text ?: ""
        return isCorrect
    }

    /**
     * The parent setup runs first; then stateImageView is pointed at img1, which gets the
     * animation entry whose state is 0.
     */
    override fun showData(index: Int) {
        super.showData(index)
        stateImageView = binding.img1
        showTitleStyle(binding.titleStyle)
        mGetUnitByUnitIdResponse?.let { item ->
            binding.apply {
                getAnimations()?.find { it.state == 0}?.url?.let { url ->
                    Glide.with(context).load(url).into(img1)
                }
                item.contents?.let { contents ->
                    showContentOptions(contents, item.options, item.optionItemObj)
                }
            }
        }
    }

    /**
     * The first content is the tip and the second is the prompt; without a second content the
     * prompt views stay as they are. The answer adapter is created before the slot adapter, so the
     * height callback and the click handlers that reach mPart3AnswerAdapter find it already set.
     */
    private fun showContentOptions(contents: List<Content>, options: List<Option>?, optionItemObj: OptionItemObj?) {
        contents.takeIf { it.isNotEmpty() }?.let { binding.txTip.text = it[0].text ?: "" }
        contents.takeIf { it.size > 1 }?.let { content ->
            content[1].let { item ->
                item.contentItemObj?.let {
                    when {
                        it.showChinese == true -> binding.txTopic.text = item.text
                        it.showPinyin == true -> binding.txTopic.text = item.pinyin.toNormalPinyin()
                        else -> {
                            binding.line.visibility = View.VISIBLE
                            binding.txTopic.visibility = View.GONE
                        }
                    }
                    // The prompt audio plays once right away, and audioUrl is stored so its
                    // playback events move the speakers; imgVoiceT replays it with isSpeed set.
                    if (it.showAudio == true) {
                        binding.imgVoice.visibility = View.VISIBLE
                        binding.imgVoiceT.visibility = View.VISIBLE
                        playTrumpet(item)
                        audioUrl = item.audioUrl
                        binding.imgVoice.setOnGlobalSingleClickListener {
                            playTrumpet(item)
                        }
                        binding.imgVoiceT.setOnGlobalSingleClickListener {
                            playTrumpet(item, true)
                        }
                    }
                }

            }
        }

        options?.let {
            mPart3AnswerAdapter = Part3AnswerAdapter(optionItemObj).apply {
                // Removing an answer clears the selection on the tile at the answer's orderIndex;
                // the range check keeps an out-of-range index from reaching outside the tile list.
                // changeBtnState(3) then updates the parent's button state.
                setOnItemClickListener { _, _, position ->
                    val item =getItem(position)
                    val slotSize = soltAdapter.data.size
                    if (item.orderIndex in 0 until slotSize) {
                        soltAdapter.getItem(item.orderIndex).isSelected = false
                        soltAdapter.notifyItemChanged(item.orderIndex)
                    }
                    removeAt(position)
                    mInterface?.changeBtnState(3)
                    updateAnswerListHeight()
                }
            }
            binding.recyclerViewAnswer.apply {
                val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
                layoutManager = flexboxLayoutManager
                if (notebookDecoration == null) {
                    notebookDecoration = NotebookDecoration(
                        android.graphics.Color.parseColor("#E0E0E0"),
                        MachineUtils.dpToPx(5)
                    )
                }

                // 避免重复添加
                if (itemDecorationCount == 0) {
                    addItemDecoration(notebookDecoration!!)
                }

                // The count checks add the ruled lines first and the spacing second: on a fresh
                // list the count goes from 0 to 1 to 2, and on a later call with 2 decorations
                // neither is added again.
                if (itemDecorationCount == 1) {
                    addItemDecoration(
                        FlexboxSpacingDecoration(
                            spacing = MachineUtils.dpToPx(5),
                            bottomSpacing = MachineUtils.dpToPx(5)
                        )
                    )
                }
                adapter = mPart3AnswerAdapter
            }
            binding.recyclerViewSlot.apply {
                val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
                layoutManager = flexboxLayoutManager
                // The callback receives the measured tile height, which onHeightDetected passes on
                // to the decoration and to both adapters.
                soltAdapter = Part3SoltAdapter(optionItemObj, MachineUtils.dpToPx(5)) { height ->
                    onHeightDetected(height)
                }.apply {
                    setOnItemClickListener { _, view, position ->
                        val item =getItem(position)
                        // A tile already moved into the answer list cannot be added twice.
                        if (item.isSelected) return@setOnItemClickListener
                        // Any flight still running finishes at once, so its clone is removed and
                        // its target shown before a new flight starts.
                        finishAllRunningAnimations()
                        // Tile audio uses the option-level noise flag, while the prompt uses its
                        // own content flag in playTrumpet.
                        if (optionItemObj?.showAudio == true) {
                            item.audioUrl?.let { url ->
                                AudioGlobalManager.getInstance(MyApplication.appContext)
                                    .play(url, optionItemObj?.showNoise == true)
                            }
                        }
                        VibrateHelper.vibrateShort(binding.recyclerViewSlot.context)
                        val text = item.text
                        val pinyin = item.pinyin
                        // The tile position is stored in the new answer; the answer click handler
                        // reads orderIndex to decide which tile to free.
                        val node = Option(
                            null,
                            null,
                            pinyin,
                            text,
                            null,
                            false,
                            position,
                            0,
                            false
                        )
                        mPart3AnswerAdapter.addData(node)
                        // Index of the node just appended, used to find its view once the answer
                        // list has laid it out.
                        val targetPosition = mPart3AnswerAdapter.data.size - 1

                        item.isSelected = true
                        notifyItemChanged(position)
                        val recyclerViewAnswer = binding.recyclerViewAnswer

                        // Posting waits for the answer list to lay out the new item. If its view
                        // is not found, the node is marked isAnimating as the flight's end would
                        // do and is simply rebound, with no flight.
                        recyclerViewAnswer.post {
                            val targetViewHolder =
                                recyclerViewAnswer.findViewHolderForAdapterPosition(targetPosition)
                            val targetView = targetViewHolder?.itemView

                            if (targetView != null) {
                                runFlyAnimation(view, targetView, node, optionItemObj)
                            } else {
                                node.isAnimating = true
                                mPart3AnswerAdapter.notifyItemChanged(targetPosition)
                            }
                        }
                    }
                }
                adapter = soltAdapter
                // Fills the tiles with a copy of the options list; the height update returns early
                // until a tile height has been reported.
                soltAdapter.setNewInstance(options.toMutableList())
                updateAnswerListHeight()
            }
        }
    }

    /**
     * Needs an Activity context, because the clone is added to the activity's content root so it
     * can travel across both lists. The clone starts at the tile's window position and size, then
     * moves by the difference of the two window positions: a tile at (100, 800) and a target at
     * (40, 300) give a move of (-60, -500) over 200 ms.
     */
    private fun runFlyAnimation(
        startView: View,
        targetView: View,
        itemData: Option,
        optionItemObj: OptionItemObj?
    ) {
        val activity = context as? Activity ?: return
        val decor = activity.findViewById<ViewGroup>(android.R.id.content)

        // 获取坐标
        val startLoc = IntArray(2)
        startView.getLocationInWindow(startLoc)

        val endLoc = IntArray(2)
        targetView.getLocationInWindow(endLoc)

        // 克隆 View
        val flyBinding = ItemPart3AnswerBinding.inflate(LayoutInflater.from(context))
        setupFlyViewContent(flyBinding, itemData, optionItemObj)

        // 添加到 Decor
        val params = FrameLayout.LayoutParams(startView.width, startView.height)
        params.leftMargin = startLoc[0]
        params.topMargin = startLoc[1]
        decor.addView(flyBinding.root, params)

        // The real answer view is hidden during the flight so only the clone is seen; the end
        // action shows it again.
        targetView.alpha = 0f
        targetView.visibility = View.INVISIBLE

        // Removes the clone if it is still attached, shows the target, marks the node isAnimating
        // and rebinds it at its current index; if the answer was removed in the meantime, indexOf
        // gives -1 and no rebind happens.
        val onAnimationEnd: (View) -> Unit = { tgt ->
            if (flyBinding.root.parent != null) {
                decor.removeView(flyBinding.root)
            }
            itemData.isAnimating = true
            tgt.alpha = 1.0f
            tgt.visibility = View.VISIBLE

            // 确保RecyclerView中也显示这个view
            val pos = mPart3AnswerAdapter.data.indexOf(itemData)
            if (pos != -1) {
                mPart3AnswerAdapter.notifyItemChanged(pos)
            }

            mInterface?.changeBtnState(3)
            updateAnswerListHeight()
        }

        // Stored with the animator so finishAllRunningAnimations can run the same end work when it
        // cancels.
        val safeOnAnimationEnd = {
            onAnimationEnd(targetView)
        }

        val animator = flyBinding.root.animate()
            .translationX((endLoc[0] - startLoc[0]).toFloat())
            .translationY((endLoc[1] - startLoc[1]).toFloat())
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                // View.animate() returns the same animator object for a view, so this removes this
                // flight's entry before the end work runs.
                runningAnimators.removeAll { it.first == flyBinding.root.animate() }
                safeOnAnimationEnd()
            }

        runningAnimators.add(animator to safeOnAnimationEnd)
        animator.start()
    }

    /**
     * Matches the answer item layout. With both Chinese and pinyin shown, the paired group is
     * used; otherwise a single line shows Chinese when showChinese is set and normalized pinyin in
     * every other case.
     */
    private fun setupFlyViewContent(flyBinding: ItemPart3AnswerBinding, item: Option, optionItemObj: OptionItemObj?) {
        if (optionItemObj?.showChinese == true && optionItemObj?.showPinyin == true) {
            flyBinding.groupPC.visibility = View.VISIBLE
            flyBinding.txSingle.visibility = View.GONE
            flyBinding.tx.text = item.text
            flyBinding.txPinyin.text = item.pinyin
        } else {
            flyBinding.groupPC.visibility = View.GONE
            flyBinding.txSingle.visibility = View.VISIBLE
            val content = if (optionItemObj?.showChinese == true) item.text else item.pinyin.toNormalPinyin()
            flyBinding.txSingle.text = content
        }
    }

    /**
     * Tile height in pixels reported by the tile adapter; 0 means it has not been measured yet.
     */
    private var mDetectedHeight: Int = 0

    /**
     * Sizes the answer area to hold at least two more ruled lines than the tiles take up, and
     * never fewer than four. With a 40 px item and 10 px spacing, tiles 130 px tall need ceil(130
     * / 50) = 3 lines, which gives 5 lines and a minimum height of 250 px plus the list's vertical
     * padding. Posting lets the tile list finish its layout before its height is read.
     */
    private fun updateAnswerListHeight() {
        val paddingBottom = MachineUtils.dpToPx(5)

        if (mDetectedHeight <= 0) return

        binding.recyclerViewAnswer.post {
            val slotFullLines = if (mDetectedHeight > 0) {
                Math.ceil(binding.recyclerViewSlot.height.toDouble() / (mDetectedHeight + paddingBottom)).toInt()
            } else {
                0
            }

            val targetLines = slotFullLines + 2
            val dynamicLineCount = max(4, targetLines)

            notebookDecoration?.updateMinLines(dynamicLineCount)
            val minHeight =
                (dynamicLineCount * (mDetectedHeight + paddingBottom)) +
                        binding.recyclerViewAnswer.paddingTop +
                        binding.recyclerViewAnswer.paddingBottom

            // Layout is only requested when the minimum height actually changes; the decorations
            // are redrawn either way, so their line count follows.
            if (binding.recyclerViewAnswer.minimumHeight != minHeight) {
                binding.recyclerViewAnswer.minimumHeight = minHeight
                binding.recyclerViewAnswer.requestLayout()
            }

            // 触发 ItemDecoration 重新绘制
            binding.recyclerViewAnswer.invalidateItemDecorations()
        }
    }

    /**
     * Repeated reports of an unchanged height are ignored, so the updates and relayout below only
     * run when the value changes.
     */
    private fun onHeightDetected(height: Int) {
        if (mDetectedHeight == height) return
        mDetectedHeight = height
        notebookDecoration?.updateItemHeight(height)
        soltAdapter.setItemHeight(height)
        mPart3AnswerAdapter.setItemHeight(height)
        updateAnswerListHeight()
    }

    /**
     * Setup is skipped once mLottieController has been delivered through its callback; the two
     * controllers drive imgVoice and imgVoiceT.
     */
    private fun initTrumpetLottie() {
        if (mLottieController == null) {
            LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                binding.imgVoice,
                "hear_practice/trumpet_no_bg.json", LottieDrawable.INFINITE
            ){
                mLottieController = it
            }
            LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                binding.imgVoiceT,
                "hear_practice/turtle_no_bg.json", LottieDrawable.INFINITE
            ){
                mTLottieController = it
            }
        }
    }

    /**
     * Prepares the speaker animations, then plays the content's audio with its noise flag; isSpeed
     * is true only for the slowed button.
     */
    private fun playTrumpet(content: Content, isSpeed: Boolean = false) {
        initTrumpetLottie()
        content.audioUrl?.let { url ->
            AudioGlobalManager.getInstance(MyApplication.appContext)
                .play(url, content.contentItemObj?.showNoise == true, isSpeed)
        }
    }

    /**
     * Maps the result to the parent's state codes, 2 for correct and 3 for wrong, applied to the
     * current selection and its background views.
     */
    override fun changeImgState(state: Boolean) {
        if (state){
            changeImgState(currentSelectIndex,2, bgViews)
        }else{
            changeImgState(currentSelectIndex,3, bgViews)
        }
    }

    /**
     * Sets every answer's state to 1 on success or 2 on failure and rebinds the list. The
     * celebration runs only on success and is posted so it starts after the rebound items are laid
     * out.
     */
    override fun shakeResult(state: Boolean) {
        val data = mPart3AnswerAdapter.data
        data.map { item ->
            item.state = if (state) 1 else 2
        }
        mPart3AnswerAdapter.notifyDataSetChanged()
        binding.recyclerViewAnswer.post {
            if (state) {
                playRecyclerViewItemsAnimation()
            }
        }
    }

    /**
     * Plays the flower animation once, releasing its controller when it completes, and shakes the
     * answer items two at a time with 300 ms between pairs; five items give (0,1), (2,3) and then
     * (4). Items without a laid-out view are skipped, and a pair with no views adds no delay.
     */
    private fun playRecyclerViewItemsAnimation() {
        val layoutManager = binding.recyclerViewAnswer.layoutManager ?: return
        val itemCount = mPart3AnswerAdapter.itemCount

        MainScope().launch {
            LottieAnimationViewUtil.initLottieFromAssetsAndShowOnce(
                binding.lottieAnimationViewSuccess,
                "hear_practice/scatter_flowers.json", 0
            ){
                mFlowerLottieController = it
                mFlowerLottieController!!.play(){
                    mFlowerLottieController!!.pause()
                    mFlowerLottieController!!.release()
                }
            }
            for (i in 0 until itemCount step 2) {
                val views = mutableListOf<View>()
                for (j in 0 until 2) {
                    val index = i + j
                    if (index < itemCount) {
                        layoutManager.findViewByPosition(index)?.let { views.add(it) }
                    }
                }
                if (views.isNotEmpty()) {
                    ShakeAnimationUtils.shakeTopToBottom(views)
                    delay(300L)
                }
            }
        }
    }

    /**
     * Releases the celebration animation if the view is removed before it completes.
     */
    override fun onDetachedFromWindow() {
        mFlowerLottieController?.release()
        super.onDetachedFromWindow()
    }
}
