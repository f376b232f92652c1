/*
 * Runs one listening-practice unit by walking the question list held statically on
 * HearPracticeLoadingActivity, showing one part view at a time inside binding.conDetail and
 * reacting to callbacks from those views through PartParentInterface. A shared bottom button moves
 * through numbered states: "check" asks the current part whether it is correct, then showOkAnswer
 * or showErrorAnswer updates the streak, coins and feedback panel, and "continue" calls
 * showNextPartView. Each advance first charges energy on pass and challenge questions, and may
 * insert a retry, challenge or streak interlude view before the next question. Wrong answers
 * append a relabelled deep copy to the same static list, so the list grows while the unit runs.
 * After the last item, the review or answer-record request is sent, and its LiveData observer
 * opens the unit-end screen.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.toast.Toaster
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.RefreshEnergyNumEvent
import com.syvonor.hearing.response.CommitAnswerRecordResponse
import com.syvonor.hearing.response.GetUnitByUnitIdResponse
import com.syvonor.hearing.response.deepCopy
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part1View
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part2View
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part3View
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part4View
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part5View
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part6View
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part7View
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part8View
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part9View
import com.syvonor.hearing.ui.hearhelper.practice.parts.PartCenter5View
import com.syvonor.hearing.ui.hearhelper.practice.parts.PartChallengView
import com.syvonor.hearing.ui.hearhelper.practice.parts.PartParent
import com.syvonor.hearing.ui.hearhelper.practice.parts.PartParentInterface
import com.syvonor.hearing.ui.hearhelper.practice.parts.PartParentToActivityInterface
import com.syvonor.hearing.ui.hearhelper.practice.parts.PartRetryView
import com.syvonor.hearing.ui.hearhelper.practice.parts.QuestionGroup
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.ad.OnRewardAdListener
import com.syvonor.hearing.util.ad.RewardAdHelper
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.util.vibrate.VibrateHelper
import com.syvonor.hearing.view.dialog.DialogEnergyEmpty
import com.syvonor.hearing.view.dialog.DialogEnergyEmptyInterface
import com.syvonor.hearing.view.dialog.DialogHearPracticLeave
import com.syvonor.hearing.view.dialog.DialogHearPracticLeaveInterface
import com.syvonor.hearing.view.dialog.DialogHearPracticVoiceTooSmallTip
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeDoViewModel
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeTierViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearPracticeDoBinding

/**
 * 听力练习
 */
class HearPracticeDoActivity : BaseNewActivity<ActivityHearPracticeDoBinding>(),
    PartParentInterface {
    /**
     * Passes an empty bundle, so the question list, isReview and unitId must already be set on
     * HearPracticeLoadingActivity before this screen is started.
     */
    companion object {
        fun startHearPracticeDoActivity() {
            ActivityUtils.startActivity(bundleOf(), HearPracticeDoActivity::class.java)
        }
    }

    /**
     * Nullable. Every network call below runs only inside userId?.let, except the energy query in
     * initView, which passes its string form.
     */
    private val userId by lazy(UserIdProvider)
    private val model: HearPracticeDoViewModel by viewModels()
    private val energyModel: HearPracticeTierViewModel by viewModels()

    override fun getViewBinding(): ActivityHearPracticeDoBinding {
        return ActivityHearPracticeDoBinding.inflate(layoutInflater)
    }

    /**
     * Energy value at load time, or at the last refresh event. showNextPartView sends oldElectric
     * - currentElectric as the amount spent, so both values are reset together whenever energy is
     * reloaded.
     */
    private var oldElectric = 0
    private var currentElectric = 0//当前的电量
    private var coinCount: Int = 0//当前的金币数量
    private var expCount: Int = 0//当前的经验数量
    private var rightCount: Int = 0//当前的正确数量
    /**
     * Taken once in initView, before any retry copies are appended. It stays at the original
     * question count and is used as the denominator of the accuracy percentage and as the streak
     * length for the final lightning animation.
     */
    private var originalMaxTitle: Int = 0//当前的最大题目数量

    /**
     * Order matters: the EventBus registration comes before the early return for an empty list, so
     * the unregister in onDestroy always has a matching register. The energy query and the first
     * part view are started only when there are questions.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.imgBack)
        EventBus.getDefault().register(this)
        // 根据是否为复习模式来设置红包按钮的可见性
        if (HearPracticeLoadingActivity.isReview) {
            binding.redPackView.visibility = View.GONE
        } else {
            binding.redPackView.setInitialCoins(0)//默认0金币
        }
        originalMaxTitle = HearPracticeLoadingActivity.mGetUnitByUnitIdResponse.size

        // currentState starts at 0, so on first entry this call returns at once and the button
        // keeps its layout defaults.
        changeBtnState(0)//默认按钮不可用
        if (originalMaxTitle == 0) {
            Toaster.show("暂无题目")
            return
        }
        setupKeyboardFocusLogic()
        // 初始化
        initClick()
        addObserves()
        energyModel.getEnergyInfo(userId.toString())
        paraseCurrentPartType()
        refreshProgress()
    }

    /**
     * 键盘弹出时撑大内容容器，并把当前聚焦的视图滚动到键盘上方
     */
    private fun setupKeyboardFocusLogic() {
        val nestedScrollView = binding.nestedScrollView
        val layoutContent = binding.conDetail // 内容容器

        // Runs on every layout pass of the window. The keyboard height is inferred as root view
        // height minus the bottom of the visible frame. When the keyboard is open, the content
        // gets bottom padding equal to that height so it can scroll past the keyboard. When it is
        // closed, the padding goes back to zero.
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            nestedScrollView.getWindowVisibleDisplayFrame(r)

            val screenHeight = nestedScrollView.rootView.height
            val keyboardHeight = screenHeight - r.bottom
            // Example: root 2400 px and visible bottom 1500 px gives a keyboard of 900 px, which
            // is above 2400 × 0.15 = 360, so the keyboard counts as open. Smaller gaps, such as a
            // navigation bar, stay below the threshold.
            val isKeyboardVisible = keyboardHeight > screenHeight * 0.15

            if (isKeyboardVisible) {
                // 1. 撑大容器，为键盘预留空间
                layoutContent.setPadding(0, 0, 0, keyboardHeight)

                // 2. 找到当前聚焦的视图
                val currentFocus = window.currentFocus

                // 3. 只有当焦点存在时，才执行滚动
                if (currentFocus != null) {
                    // 使用 post 确保在布局完成后再滚动
                    nestedScrollView.post {
                        val location = IntArray(2)
                        // 1. 获取当前焦点视图在屏幕上的绝对位置
                        currentFocus.getLocationOnScreen(location)
                        // Example: if the focused view's bottom is at 1600 px on screen and the
                        // visible bottom is 1500 px, the scroll distance is 1600 - 1500 + 50 = 150
                        // px upward. A view that is already clear of the keyboard by more than 50
                        // px gives a value of zero or less, and no scroll happens.
                        val focusedViewBottom = location[1] + currentFocus.height

                        // 2. 获取软键盘顶端（即可见屏幕底部）的Y坐标
                        val visibleScreenBottom = r.bottom

                        // 3. 计算被遮挡的距离，额外加50像素的缓冲，避免紧贴键盘
                        val distanceFromBottom = focusedViewBottom - visibleScreenBottom + 50

                        // 4. 如果需要，向上滚动相应距离
                        if (distanceFromBottom > 0) {
                            nestedScrollView.smoothScrollBy(0, distanceFromBottom)
                        }
                    }
                }
            } else {
                // 键盘隐藏，恢复容器
                layoutContent.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * 监听键盘开关，动态调整布局底部填充，并滚动到聚焦的输入框
     */
    private fun setupDynamicKeyboardScroll() {
        val nestedScrollView = binding.nestedScrollView
        val layoutContent = binding.conDetail // 内容容器

        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener {
            // 获取当前可见区域的矩形
            val r = android.graphics.Rect()
            nestedScrollView.getWindowVisibleDisplayFrame(r)

            // 计算键盘高度
            val screenHeight = nestedScrollView.rootView.height
            val keyboardHeight = screenHeight - r.bottom

            // 判断键盘是否可见（高度大于屏幕高度的15%视为键盘打开）
            val isKeyboardVisible = keyboardHeight > screenHeight * 0.15

            if (isKeyboardVisible) {
                // 键盘打开：在内容容器底部动态添加一个等于键盘高度的填充
                layoutContent.setPadding(0, 0, 0, keyboardHeight)

                // 找到焦点视图并滚动到它
                val currentFocus = window.currentFocus
                if (currentFocus is EditText) {
                    // 使用post确保在布局更新后执行滚动
                    nestedScrollView.post {
                        val location = IntArray(2)
                        currentFocus.getLocationOnScreen(location)
                        // 计算焦点视图相对于NestedScrollView顶部的位置
                        val scrollViewLocation = IntArray(2)
                        nestedScrollView.getLocationOnScreen(scrollViewLocation)
                        val relativeY = location[1] - scrollViewLocation[1] + nestedScrollView.scrollY
                        // 平滑滚动到该位置
                        nestedScrollView.smoothScrollTo(0, relativeY - 100)
                    }
                }
            } else {
                // 键盘隐藏，移除底部填充，恢复布局
                layoutContent.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Connects the view-model results to screen state. Energy loads set the baseline for spending,
     * either submit result ends the unit, and an ad-recovery result leaves for the energy-full
     * screen.
     */
    private fun addObserves() {
        energyModel.getEnergyInfoData.observe(this) {
            if (it == null) return@observe
            // Both fields are force-unwrapped. The value is capped at maxEnergy, for example
            // energy 30 with max 25 gives 25, and showCurrentElectric also caps the display at 25.
            currentElectric = minOf(it.energy!!, it.maxEnergy!!)
            oldElectric = currentElectric
            showCurrentElectric()
        }
        model.answerListeningReviewData.observe(this) {
            // Only a successful state leaves the screen. On failure the activity stays on the last
            // question with no further handling here.
            if (it.state) {
                goToEndActivity()
            }
        }
        model.commitAnswerRecordData.observe(this) {
            if (it.state) {
                goToEndActivity()
            }
        }
        energyModel.recoverAdData.observe(this) {
            // Assumes the empty-energy dialog was created earlier, because recovery is started
            // only from that dialog's watchAd path through the reward listener.
            DecorViewDialogHelper.removeDialog(this, mDialogEnergyEmpty!!)
            HearPracticeEnergyFullActivity.startHearPracticeEnergyFullActivity()
        }
    }

    /**
     * Holds one record for each call to getNewCommitAnswerRecordResponse, in call order.
     * goToEndActivity reads the first startTime and the last endTime, so the list must not be
     * empty by then.
     */
    private val commitAnswerRecords = arrayListOf<CommitAnswerRecordResponse>()

    /**
     * Called from the "continue" and "got it" button states. Energy is charged first, for the
     * question just answered, and a false result stops here while the empty-energy dialog is
     * shown. Otherwise the method either finishes the unit or picks what to show next. Interlude
     * views do not advance currentPartIndex; only showNextPartDetail does.
     */
    override fun showNextPartView() {
        if (!refreshEnergy()) {
            return
        }
        Log.d(TAG, "showNextPartView: ${oldElectric} ${currentElectric}")
        Log.d(TAG, "showNextPartView: $commitAnswerRecords")
        // The end is checked against the current list size, which includes any retry copies
        // already appended, so queued retries are played before the unit is submitted.
        if (isLastPartIndex()) {
            Log.d(TAG, "showNextPartView: 结束")
            if (HearPracticeLoadingActivity.isReview) {
                model.answerListeningReview(HearPracticeLoadingActivity.unitId!!.toInt())
            } else {
                userId?.let {
                    model.setCommitAnswerRecords(commitAnswerRecords)
                    // Example: with 20 energy at load and three charged questions, currentElectric
                    // is 17, so 3 is sent as the amount used. The stored records go to the view
                    // model before the energy call.
                    model.useEnergy(it.toInt(), oldElectric - currentElectric)
                }
            }
            return
        }
        // Hides the lightning animation, the error text and the bottom panel, and disables the
        // button before the next view is built.
        clearWindow()
        //跳转至下一题之前，判断下一题是不是挑战或者重试
        if (isChallengeQuestion != 2 && isNextPartDataRetry()) {
            // The intro for a retry or challenge block is shown only when the mode changes. After
            // the first retry intro sets this to 2, later consecutive retry items skip the intro
            // and go straight to the question.
            isChallengeQuestion = 2
            initPartView(PartRetryView(this))
        } else if (isChallengeQuestion != 1 && isNextPartDataChallenge()) {
            isChallengeQuestion = 1
            initPartView(PartChallengView(this))
        } else {
            // A streak of exactly 5 or 10 shows a streak interlude and hides the shared button
            // with state 5. Any other count advances to the next question directly.
            if (winCount == 5) {
                changeBtnState(5)
                initPartView(PartCenter5View(true, this))
            } else if (winCount == 10) {
                changeBtnState(5)
                initPartView(PartCenter5View(false, this))
            } else {
                showNextPartDetail()
            }
        }
    }

    /**
     * 扣减并刷新电量显示
     */
    private fun refreshEnergy(): Boolean {
        // Review mode and an already empty balance charge nothing. Otherwise only questions whose
        // group name matches the pass or challenge group cost one unit, and retry questions are
        // free.
        if (!HearPracticeLoadingActivity.isReview && currentElectric > 0) {
            if (getCurrentPartData()?.questionGroupName == QuestionGroup.PassQuestion.getTypeName(
                    this
                )
            ) {
                // Example: with 1 energy left, answering a pass question drops it to 0, the dialog
                // opens and false is returned, so this last unit of energy is spent without moving
                // on.
                currentElectric--
            } else if (getCurrentPartData()?.questionGroupName == QuestionGroup.ChallengeQuestion.getTypeName(
                    this
                )
            ) {
                currentElectric--
            }
        }
        showCurrentElectric()
        Log.d(TAG, "refreshEnergy: $currentElectric")
        // Zero or less at this point also covers a balance that was already zero before this call.
        if (currentElectric <= 0) {
            showDialogEnergyEmpty()
        }
        // The dialog opens at zero or below, and the caller stops there too.
        return currentElectric > 0
    }

    /**
     * Built once on first need and reused. Its callbacks close it through DecorViewDialogHelper,
     * finish the activity, or start a reward ad for energy.
     */
    private var mDialogEnergyEmpty: DialogEnergyEmpty? = null
    private fun showDialogEnergyEmpty() {
        if (mDialogEnergyEmpty == null)
            mDialogEnergyEmpty = DialogEnergyEmpty(
                this,
                object : DialogEnergyEmptyInterface {
                    override fun closeDialog() {
                        DecorViewDialogHelper.removeDialog(
                            this@HearPracticeDoActivity,
                            mDialogEnergyEmpty!!
                        )
                    }

                    override fun backUnit() {
                        finish()
                    }

                    /**
                     * 观看广告
                     */
                    override fun watchAd() {
                        showLoadingDialog("广告加载中...")
                        RewardAdHelper.show(
                            this@HearPracticeDoActivity,
                            "能量",
                            25,
                            null,
                            watchAdRewardListener(this@HearPracticeDoActivity)
                        )
                    }
                }
            )
        // Rebinds the energy icon and text views every time the dialog is shown, before it is
        // attached.
        mDialogEnergyEmpty?.setViews(binding.imgElectric, binding.txElectric)
        // The last argument is false, unlike the other dialogs here, which use the helper's
        // defaults.
        DecorViewDialogHelper.showCustomDialog(
            this@HearPracticeDoActivity,
            mDialogEnergyEmpty!!,
            getColor(cn.ralvefen.commonlibrary.R.color.transparent),
            false
        )
    }

    /**
     * 广告回调
     */
    private fun watchAdRewardListener(activity: HearPracticeDoActivity) =
        WatchAdRewardListener(activity)

    /**
     * 看完广告后恢复能量
     */
    fun recoverAd() {
        // Asks the energy view model to restore energy. Its result arrives through the
        // recoverAdData observer in addObserves.
        userId?.let { energyModel.recoverAd(it.toInt()) }
    }

    /**
     * Moves forward exactly one item, then updates the progress bar and builds the view for the
     * new index. The "continue" state 4 calls this directly, which skips both the energy charge
     * and the end-of-unit check in showNextPartView.
     */
    override fun showNextPartDetail() {
        currentPartIndex++
        refreshProgress()
        paraseCurrentPartType()
    }

    /**
     * Index into the shared static list. It only grows, and may point past items that
     * paraseCurrentPartType skipped because they had no category name.
     */
    private var currentPartIndex =
        0//当前题目在HearPracticeLoadingActivity.mGetUnitByUnitIdResponse中的索引

    /**
     * 跳转至单元结束页
     */
    private fun goToEndActivity() {
        // Duration is the last record's endTime minus the first record's startTime. Accuracy is
        // truncated after scaling, for example 7 correct of 9 original questions gives 77. The
        // unit id is read from the first list item.
        HearPracticeUnitEndActivity.startHearPracticeUnitEndActivity(
            coinCount,
            expCount,
            commitAnswerRecords.last().endTime - commitAnswerRecords.get(0).startTime,
            (rightCount.toFloat() / originalMaxTitle * 100).toInt(),
            HearPracticeLoadingActivity.mGetUnitByUnitIdResponse.first().unitId.toString()
        )
        finish()
    }

    /**
     * 清理窗口内元素、重置按钮状态
     */
    private fun clearWindow() {
        // Turns the button back to disabled "check". It does not make the button visible again if
        // an interlude had hidden it with state 5.
        binding.lottieAnimationViewLightning.isVisible = false
        changeBtnState(0)
        binding.txErrorDescription.isVisible = false
        binding.conBottom.isVisible = false
    }

    /**
     * 往红包中添加gold
     */
    override fun addCoinToRedPack() {
        // Counts one correct answer. Adds the current item's exp and coin, with null counted as 0,
        // and updates the red-pack view only outside review mode, where that view is hidden.
        rightCount++
        getCurrentPartData()?.apply {
            expCount += exp ?: 0
            coinCount += coin ?: 0
            if (!HearPracticeLoadingActivity.isReview) {
                binding.redPackView.updateCoins(coinCount)
            }
        }
    }

    /**
     * 获取一个模板提交记录
     */
    override fun getNewCommitAnswerRecordResponse(): CommitAnswerRecordResponse {
        // Each call appends a new record to commitAnswerRecords and returns it, so the caller
        // fills in the same object that will later be submitted. Calling it twice for one question
        // gives two records.
        return CommitAnswerRecordResponse().apply {
            unitId = getCurrentPartData()?.unitId.toString()
            commitAnswerRecords.add(this)
        }
    }

    /**
     * Returns null once the index has moved past the end of the list, so callers compare group
     * names against null in that case.
     */
    override fun getCurrentPartData(): GetUnitByUnitIdResponse? {
        val mGetUnitByUnitIdResponse = HearPracticeLoadingActivity.mGetUnitByUnitIdResponse
        if (currentPartIndex < mGetUnitByUnitIdResponse.size) {
            return mGetUnitByUnitIdResponse[currentPartIndex]
        }
        return null
    }

    private fun isNextPartDataRetry(): Boolean {
        return getNextPartData()?.questionGroupName == QuestionGroup.RetryQuestion.getTypeName(this)
    }

    private fun isNextPartDataChallenge(): Boolean {
        return getNextPartData()?.questionGroupName == QuestionGroup.ChallengeQuestion.getTypeName(
            this
        )
    }

    private fun getNextPartData(): GetUnitByUnitIdResponse? {
        val mGetUnitByUnitIdResponse = HearPracticeLoadingActivity.mGetUnitByUnitIdResponse
        // Looks one position ahead in the current list, including appended retry copies. It
        // returns null on the last item.
        if (currentPartIndex + 1 < mGetUnitByUnitIdResponse.size) {
            return mGetUnitByUnitIdResponse[currentPartIndex + 1]
        }
        return null
    }

    /**
     * True only when the index is exactly the last position. Because the list can grow, an item
     * that was last can stop being last after a retry copy is appended.
     */
    private fun isLastPartIndex(): Boolean {
        var isLast = false
        val mGetUnitByUnitIdResponse = HearPracticeLoadingActivity.mGetUnitByUnitIdResponse
        mGetUnitByUnitIdResponse?.let {
            Log.d(TAG, "isLastPartIndex: ${currentPartIndex} ${it.size - 1}")
            if (currentPartIndex == it.size - 1) {
                isLast = true
            }
        }
        return isLast
    }

    /**
     * 解析当前的PartType
     */
    private fun paraseCurrentPartType() {
        // Picks the part view from the suffix after the last underscore of questionCategoryName.
        // For example, a name ending in "_3" gives Part3View, and a name with no underscore uses
        // the whole string.
        val mGetUnitByUnitIdResponse = HearPracticeLoadingActivity.mGetUnitByUnitIdResponse
        mGetUnitByUnitIdResponse?.apply {
            if (currentPartIndex < this.size) {
                val questionCategoryName = get(currentPartIndex).questionCategoryName
                // A null name skips that item by moving the index and recursing. The progress bar
                // is not refreshed for skipped items.
                val split = questionCategoryName?.split("_")
                if (split == null) {
                    currentPartIndex++
                    paraseCurrentPartType()
                    return
                }
                // Also saved as currentTypeParts, which showOkAnswer checks for type "4".
                val partNum = split.last()
                currentTypeParts = partNum
                // Only the suffixes "1" to "9" build a view. Any other value builds nothing and
                // leaves the previous view in place.
                when (partNum) {
                    "1" -> {
                        initPartView(Part1View(this@HearPracticeDoActivity))
                    }

                    "2" -> {
                        initPartView(Part2View(this@HearPracticeDoActivity))
                    }

                    "3" -> {
                        initPartView(Part3View(this@HearPracticeDoActivity))
                    }

                    "4" -> {
                        initPartView(Part4View(this@HearPracticeDoActivity))
                    }

                    "5" -> {
                        initPartView(Part5View(this@HearPracticeDoActivity))
                    }

                    "6" -> {
                        initPartView(Part6View(this@HearPracticeDoActivity))
                    }

                    "7" -> {
                        initPartView(Part7View(this@HearPracticeDoActivity))
                    }

                    "8" -> {
                        initPartView(Part8View(this@HearPracticeDoActivity))
                    }

                    "9" -> {
                        initPartView(Part9View(this@HearPracticeDoActivity))
                    }
                }
            }
        }
    }

    /**
     * Remembers which interlude mode is active, so showNextPartView does not repeat an intro. When
     * it is 1, each correct answer in showOkAnswer also plays the challenge burst.
     */
    private var isChallengeQuestion = 0 // 0代表普通题目 1代表当前挑战  2代表错题进入错题
    /**
     * Consecutive correct answers. showErrorAnswer resets it to 0, and so does a type-4 answer
     * that fails the recheck in showOkAnswer.
     */
    private var winCount = 0 // 连胜数量
    /**
     * Replaces the single child of conDetail with the new part view, sliding in from the end after
     * a 200 ms delay. The flag passed to attachInterface is true when the current item is a pass
     * or challenge question. For interludes this is still the item just answered, because the
     * index has not advanced yet.
     */
    private fun initPartView(newView: PartParent) {
        val slide = Slide(Gravity.END).apply {
            duration = 500  // 动画持续时间，单位毫秒
            startDelay = 200   // 动画开始延迟，单位毫秒
        }

        // 为 newView 设置 LayoutParams
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        newView.layoutParams = layoutParams
        // 1. 移除旧的子视图
        binding.conDetail.removeAllViews()
        // 2. 开始过渡动画
        TransitionManager.beginDelayedTransition(binding.conDetail, slide)
        // 3. 绑定回调并添加新的子视图
        newView.attachInterface(
            this,
            getCurrentPartData()?.questionGroupName == QuestionGroup.ChallengeQuestion.getTypeName(
                this
            ) || getCurrentPartData()?.questionGroupName == QuestionGroup.PassQuestion.getTypeName(
                this
            )
        )
        // The removal happens before beginDelayedTransition, so only the new view's entrance is
        // animated.
        binding.conDetail.addView(newView)
        // Kept so the button's "check" state and showOkAnswer can ask this view for correctness,
        // the right answer and playback state.
        currentPartParentToActivityInterface = newView
        // Called after the view is attached and its interface is set, so the view can call back
        // into the activity while loading data.
        newView.showData(currentPartIndex)
    }

    /**
     * 添加点击事件
     */
    private fun initClick() {
        // The back arrow and the system back action both open the leave-confirmation dialog
        // instead of closing the screen directly.
        binding.imgBack.setOnGlobalSingleClickListener {
            showLeaveDialog()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showLeaveDialog()
            }
        })
        binding.conBottom.apply {
            //设置点击事件，由底部布局自己消费点击
            Log.d(TAG, "initClick: conBlank isVisible=${isVisible}")
            // The listener does nothing, but it makes the bottom panel take taps so they do not
            // reach the question view beneath it.
            setOnGlobalSingleClickListener {
                Log.d(TAG, "initClick: 点击了布局conBlank")
            }
        }
    }

    private var mDialogHearPracticLeave: DialogHearPracticLeave? = null
    private fun showLeaveDialog() {
        // Created lazily and reused. Leaving removes the dialog before finishing the activity.
        if (mDialogHearPracticLeave == null) {
            mDialogHearPracticLeave = DialogHearPracticLeave(
                this,
                object : DialogHearPracticLeaveInterface {
                    override fun closeDialog() {
                        DecorViewDialogHelper.removeDialog(
                            this@HearPracticeDoActivity,
                            mDialogHearPracticLeave!!
                        )
                    }

                    override fun leaveUnit() {
                        DecorViewDialogHelper.removeDialog(
                            this@HearPracticeDoActivity,
                            mDialogHearPracticLeave!!
                        )
                        Log.d(TAG, "leaveUnit: ")
                        finish()
                    }
                }
            )
        }
        DecorViewDialogHelper.showCustomDialog(
            this@HearPracticeDoActivity,
            mDialogHearPracticLeave!!
        )
    }

    /**
     * 预加载后两题的音频.
     */
    override fun preAudioUrls() {
        // Runs on the IO dispatcher so waiting for preload does not block the UI. Example: at
        // index 4 of a 6-item list, only item 5 is collected, because index 6 is out of range. The
        // list may contain null URLs from contents or options.
        lifecycleScope.launch(Dispatchers.IO) {
            // 所有需要加载的音频地址列表
            val allAudioUrls = mutableListOf<String?>()
            if (currentPartIndex + 1 < HearPracticeLoadingActivity.mGetUnitByUnitIdResponse.size) {
                val getUnitByUnitIdResponse =
                    HearPracticeLoadingActivity.mGetUnitByUnitIdResponse[currentPartIndex + 1]
                val contentAudio =
                    getUnitByUnitIdResponse.contents?.map { it.audioUrl } ?: emptyList()
                val optionAudio =
                    getUnitByUnitIdResponse.options?.map { it.audioUrl } ?: emptyList()
                allAudioUrls.addAll(contentAudio)
                allAudioUrls.addAll(optionAudio)
            }
            if (currentPartIndex + 2 < HearPracticeLoadingActivity.mGetUnitByUnitIdResponse.size) {
                val getUnitByUnitIdResponse =
                    HearPracticeLoadingActivity.mGetUnitByUnitIdResponse[currentPartIndex + 2]
                val contentAudio =
                    getUnitByUnitIdResponse.contents?.map { it.audioUrl } ?: emptyList()
                val optionAudio =
                    getUnitByUnitIdResponse.options?.map { it.audioUrl } ?: emptyList()
                allAudioUrls.addAll(contentAudio)
                allAudioUrls.addAll(optionAudio)
            }
            Log.d(TAG, "预加载音频数量：${allAudioUrls.size}")
            // Returns early at the end of the list, or when the next items have no audio entries.
            if (allAudioUrls.size == 0) {
                return@launch
            }
            val instance = AudioGlobalManager.getInstance(MyApplication.appContext)
            // The combined success flag is only logged. A failed preload does not change the
            // practice flow.
            val isAllSuccess = instance.waitForAllPreload(allAudioUrls)
            Log.d(TAG, "addObserves: allSuccess:$isAllSuccess")
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Button states: 0 disabled "check", 1 green "continue", 2 red "got it", 3 enabled "check", 4
     * orange "continue", 5 hidden, 6 shown. Setting the current state again returns at once, so
     * click listeners are not rebound. States 5 and 6 only change visibility, so after 5 the
     * button stays hidden until state 6.
     */
    override fun changeBtnState(state: Int) {
        Log.d(TAG, "changeBtnState: $state")
        binding.btn.apply {
            when (state) {
                0 -> if (currentState == 0) {
                    return
                } else {
                    currentState = 0
                    text = "检查"
                    setTextColor(getColor(R.color.color_FFA6A6A6))
                    setBackgroundColor(getColor(R.color.color_FFD9D9D9))
                    isEnabled = false
                    // 不可用状态下点击不做处理
                    setOnGlobalSingleClickListener { }
                }

                1 -> if (currentState == 1) {
                    return
                } else {
                    currentState = 1
                    text = "继续"
                    setTextColor(getColor(R.color.white))
                    setBackgroundColor(getColor(R.color.color_FF3ADE7D))
                    isEnabled = true
                    setOnGlobalSingleClickListener {
                        showNextPartView()
                    }
                }

                // Shown after a wrong answer. The click queues a retry copy of this question and
                // then advances through showNextPartView, which charges energy.
                2 -> if (currentState == 2) {
                    return
                } else {
                    currentState = 2
                    text = "知道了"
                    setTextColor(getColor(R.color.white))
                    setBackgroundColor(getColor(R.color.color_FFFF6161))
                    isEnabled = true
                    setOnGlobalSingleClickListener {
                        //错题重试
                        if (retryQueuedIndex != currentPartIndex) {
                            // Prevents a second copy of the same index from being appended if the
                            // listener fires again for that question.
                            retryQueuedIndex = currentPartIndex
                            addCurrentPartToLast()
                        }
                        //跳转下一题
                        showNextPartView()
                    }
                }

                // Evaluates the answer by asking the current part view. A correct answer leads to
                // state 1, and any other result, including a missing view, leads to state 2 with
                // the view's right answer shown.
                3 -> if (currentState == 3) {
                    return
                } else {
                    currentState = 3
                    text = "检查"
                    setTextColor(getColor(R.color.white))
                    setBackgroundColor(getColor(R.color.color_FF3ADE7D))
                    isEnabled = true
                    setOnGlobalSingleClickListener {
                        if (currentPartParentToActivityInterface?.isCorrect() == true) {
                            showOkAnswer()
                            changeBtnState(1)
                        } else {
                            showErrorAnswer(currentPartParentToActivityInterface?.getRightAnswer())
                            changeBtnState(
                                2
                            )
                        }
                    }
                }

                // Clears the button to state 0 and advances with showNextPartDetail, without
                // charging energy or checking whether the unit has ended.
                4 -> if (currentState == 4) {
                    return
                } else {
                    currentState = 4
                    text = "继续"
                    setTextColor(getColor(R.color.white))
                    setBackgroundColor(getColor(R.color.color_ffff9840))
                    isEnabled = true
                    setOnGlobalSingleClickListener {
                        //跳转下一题
                        changeBtnState(0)
                        showNextPartDetail()
                    }
                }

                // Used by the streak interludes in showNextPartView. Only state 6 brings the
                // button back.
                5 -> if (currentState == 5) {
                    return
                } else {
                    currentState = 5
                    isVisible = false
                }

                6 -> if (currentState == 6) {
                    return
                } else {
                    currentState = 6
                    isVisible = true
                }
            }
        }
    }


    /**
     * 将答错的题目添加到队尾
     */
    override fun addCurrentPartToLast() {
        // Copies the current item, relabels the copy as a retry question and appends it to the
        // shared static list. The copy keeps the original untouched at its index. progress.max
        // picks up the larger size on the next refreshProgress.
        val deepCopy =
            HearPracticeLoadingActivity.mGetUnitByUnitIdResponse[currentPartIndex].deepCopy()
        deepCopy.apply {
            questionGroupName = QuestionGroup.RetryQuestion.getTypeName(this@HearPracticeDoActivity)
        }
        HearPracticeLoadingActivity.mGetUnitByUnitIdResponse.add(
            deepCopy
        )
    }

    /**
     * 刷新进度
     */
    private fun refreshProgress() {
        // Example: at index 2 of a 10-item list, the bar shows 3 of 10. After one retry copy is
        // added, max becomes 11.
        binding.progress.apply {
            max = HearPracticeLoadingActivity.mGetUnitByUnitIdResponse.size
            progress = currentPartIndex + 1
        }
    }

    /**
     * True while the orange streak theme is applied to the progress bar and streak text, and false
     * for the green theme.
     */
    private var currentProgressColor: Boolean = false
    /**
     * Last part suffix parsed by paraseCurrentPartType. It starts at "1" until the first item is
     * parsed.
     */
    private var currentTypeParts = "1"

    /**
     * 回答正确
     */
    override fun showOkAnswer() {
        // Increments the streak before rewards. Coins are added only for pass and challenge
        // questions. For part type "4" the view is asked again, and a negative recheck resets the
        // streak to 0, which skips the streak visuals below.
        VibrateHelper.vibrateShort(this)
        winCount++
        if (getCurrentPartData()?.questionGroupName == QuestionGroup.PassQuestion.getTypeName(this)
            || getCurrentPartData()?.questionGroupName == QuestionGroup.ChallengeQuestion.getTypeName(
                this
            )
        ) {
            if (currentTypeParts == "4") {
                if (currentPartParentToActivityInterface?.isCorrect() == true) {
                    addCoinToRedPack()//往红包中加金币
                } else {
                    winCount = 0
                }
            } else {
                addCoinToRedPack()//往红包中加金币
            }
        }
        // Switches to orange at 5 or more in a row, and back to green when the streak is between 1
        // and 4 while orange is still applied.
        if (winCount > 0) {
            if (winCount < 5 && currentProgressColor) {
                currentProgressColor = false
                binding.progress.apply {
                    progressDrawable = getDrawable(R.drawable.progress_hp_do_top_green)
                }
                binding.txWinCount.setTextColor(getColor(R.color.color_FF43E97B))
            } else if (winCount >= 5) {
                if (!currentProgressColor) {
                    currentProgressColor = true
                    binding.progress.apply {
                        progressDrawable = getDrawable(R.drawable.progress_hp_do_top_orange)
                    }
                    binding.txWinCount.setTextColor(getColor(R.color.color_FFFFD47D))
                }
                // The animation is chosen at streaks of exactly 5, 10 and 15, else at a streak
                // equal to the original question count. Example: with 12 original questions, a
                // 12-answer streak plays lightning4, but with 10 questions, a streak of 10 matches
                // lightning2 first.
                var path: String? = null
                if (winCount == 5) {
                    path = "lightning1.json"
                } else if (winCount == 10) {
                    path = "lightning2.json"
                } else if (winCount == 15) {
                    path = "lightning3.json"
                } else if (winCount == originalMaxTitle) {
                    path = "lightning4.json"
                }
                path?.let {
                    binding.lottieAnimationViewLightning.isVisible = true
                    // Software layering is set before the animation loads. The view is hidden
                    // again when playback finishes.
                    binding.lottieAnimationViewLightning.setLayerType(
                        View.LAYER_TYPE_SOFTWARE,
                        null
                    );
                    LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
                        binding.lottieAnimationViewLightning,
                        "hear_practice/lightning/$it",
                        0
                    ) { lottieController ->
                        mLightningLottieController = lottieController
                        mLightningLottieController?.play {
                            binding.lottieAnimationViewLightning.isVisible = false
                        }
                    }
                }
            }
            // Plays the challenge burst on every correct answer while challenge mode is active, in
            // addition to any streak lightning.
            if (isChallengeQuestion == 1) {
                playChallengBoom()
            }
            binding.txWinCount.apply {
                text = "连胜${winCount}题"
                // The streak label shows for 1 second and is then cleared.
                postDelayed({
                    text = ""
                }, 1000L)
            }

        }

        // The controller is kept so onDestroy can release it. Playback ends with a
        // ShowOkAnswerAction bound to this activity.
        binding.answerStateImg.apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            LottieAnimationViewUtil.initLottieFromAssetsAndShowOnce(
                this,
                "hear_practice/ico_right.json",
                0,
                true
            ) { lottieController ->
                mAnswerStateLottieController = lottieController
                mAnswerStateLottieController?.play(ShowOkAnswerAction(this@HearPracticeDoActivity))
            }
        }

        binding.answerStateImg.setBackgroundResource(R.drawable.ico_hp_bottom_logo_ok)
        val rightColor: Int = getColor(R.color.color_FF43CF7C)
        binding.answerStateTx.apply {
            // Picks one entry from okStringList at random each time.
            text = okStringList.random()
            setTextColor(rightColor)
        }
        binding.answerState.setImageResource(R.drawable.hp_bottom_ok)
        binding.txErrorDescription.isVisible = false
        // The slide transition starts before the panel is made visible, so the change in
        // visibility is what gets animated.
        showBottomAnimation(binding.root, binding.conBottom)
        binding.conBottom.isVisible = true
        // Tells the part view the answer was correct.
        currentPartParentToActivityInterface?.playState(true)
    }

    /**
     * Reuses the same lightning view and controller field as the streak animations, so the earlier
     * controller reference is replaced.
     */
    private fun playChallengBoom() {
        binding.lottieAnimationViewLightning.isVisible = true
        binding.lottieAnimationViewLightning.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LottieAnimationViewUtil.initLottieFromAssetsAndShowFirst(
            binding.lottieAnimationViewLightning,
            "hear_practice/lightning/challenge_boom.json",
            0
        ) { lottieController ->
            mLightningLottieController = lottieController
            mLightningLottieController?.play {
                binding.lottieAnimationViewLightning.isVisible = false
            }
        }
    }

    private fun showBottomAnimation(conBottomRoot: ViewGroup, conBottom: ConstraintLayout) {
        // 创建 Slide 动画
        val slide = Slide(Gravity.BOTTOM).apply {
            duration = 300
            startDelay = 0
            // Targets only the bottom panel, so other changes under the root in this frame are not
            // animated.
            addTarget(conBottom)
        }
        TransitionManager.beginDelayedTransition(conBottomRoot, slide)
    }


    /**
     * 回答错误
     */
    private fun showErrorAnswer(rightAnswer: String?) {
        // Resets the streak and restores the green theme when orange was applied. It then shows
        // the error animation, the "not correct" text and the right answer from the part view,
        // which reads "null" when the view has none.
        VibrateHelper.vibrateShort(this)
        winCount = 0
        if (currentProgressColor) {
            currentProgressColor = false
            binding.progress.apply {
                progressDrawable = getDrawable(R.drawable.progress_hp_do_top_green)
            }
            binding.txWinCount.setTextColor(getColor(R.color.color_FF43E97B))
        }
        binding.answerStateImg.apply {
            LottieAnimationViewUtil.initLottieFromAssetsAndShowOnce(
                this,
                "hear_practice/ico_error.json",
                0,
                true
            ) { lottieController ->
                mAnswerStateLottieController = lottieController
                mAnswerStateLottieController?.play(ShowErrorAnswerAction(this@HearPracticeDoActivity))
            }
        }
        binding.answerStateImg.setBackgroundResource(R.drawable.ico_hp_bottom_logo_error)
        val errorColor: Int = getColor(R.color.color_FFFF6161)
        binding.answerStateTx.apply {
            text = "不正确"
            setTextColor(errorColor)
        }
        binding.txErrorDescription.apply {
            isVisible = true
            text = "正确答案: $rightAnswer"
        }
        binding.answerState.setImageResource(R.drawable.hp_bottom_error)
        showBottomAnimation(binding.root, binding.conBottom)
        binding.conBottom.isVisible = true
        currentPartParentToActivityInterface?.playState(false)
        // 音量过低提示
        val currentUnit: Int = if (!HearPracticeLoadingActivity.isReview) {
            // Outside review mode, the unit comes from the current item, with -2 when it is
            // missing. In review mode it comes from HearPracticeLoadingActivity.unitId, which must
            // be set.
            getCurrentPartData()?.unitId ?: -2
        } else {
            HearPracticeLoadingActivity.unitId!!.toInt()
        }
        // The low-volume tip needs both conditions. It is shown at most once per unit in a row,
        // because the unit is stored when the tip appears.
        if (isShowDialogHearPracticVoiceTooSmallTip(currentUnit) && isVolumeLow(this)) {
            showDialogHearPracticVoiceTooSmallTip(currentUnit)
        }
    }

    private var mDialogHearPracticVoiceTooSmallTip: DialogHearPracticVoiceTooSmallTip? = null

    /**
     * 如果上次的unit与当前不同则可以弹出
     */
    private fun isShowDialogHearPracticVoiceTooSmallTip(currentUnit: Int): Boolean {
        // Reads the last unit for which the tip was shown, with -1 meaning never. Example: stored
        // 7 and current 7 gives false, and stored 7 and current 8 gives true.
        val lastUnit = MMKV.defaultMMKV().getInt("key_last_show_voice_too_small", -1)
        Log.d(TAG, "isShowDialogHearPracticVoiceTooSmallTip: currentUnit:$currentUnit lastUnit:$lastUnit")
        return lastUnit != currentUnit
    }

    private fun isVolumeLow(context: Context): Boolean {
        // Uses the media stream volume as a share of its maximum. Example: 3 of 15 is exactly 20
        // percent and is not low, while 2 of 15 is about 13 percent and is low. A maximum of 0
        // counts as low.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)  // 获取当前媒体音量
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)    // 获取最大媒体音量
        if (maxVolume == 0) return true
        val volumePercentage = (currentVolume.toFloat() / maxVolume) * 100
        return volumePercentage < 20  // 小于20%视为音量过低
    }

    private fun showDialogHearPracticVoiceTooSmallTip(currentUnit: Int) {
        // Reuses the leave-dialog interface, and both callbacks only close this tip. Nothing is
        // finished.
        if (mDialogHearPracticVoiceTooSmallTip == null) {
            mDialogHearPracticVoiceTooSmallTip = DialogHearPracticVoiceTooSmallTip(
                this,
                object : DialogHearPracticLeaveInterface {
                    override fun closeDialog() {
                        DecorViewDialogHelper.removeDialog(
                            this@HearPracticeDoActivity,
                            mDialogHearPracticVoiceTooSmallTip!!
                        )
                    }

                    override fun leaveUnit() {
                        closeDialog()
                    }
                }
            )
        }
        DecorViewDialogHelper.showCustomDialog(
            this@HearPracticeDoActivity,
            mDialogHearPracticVoiceTooSmallTip!!
        )
        // Stored after showing, so later wrong answers in the same unit skip the tip.
        MMKV.defaultMMKV().putInt("key_last_show_voice_too_small", currentUnit)
    }

    /**
     * Last applied button state, compared by changeBtnState to skip repeated transitions.
     */
    private var currentState: Int = 0//按钮当前的状态
    /**
     * Index of the last question queued for retry, starting at -1 so that index 0 can be queued.
     */
    private var retryQueuedIndex: Int = -1//已加入重试的题目索引

    //动画效果对象
    var mLightningLottieController: LottieAnimationViewUtil.LottieController? = null
    /**
     * Public controllers are released and cleared in onDestroy. A newer animation overwrites the
     * field and drops the older reference.
     */
    var mAnswerStateLottieController: LottieAnimationViewUtil.LottieController? = null
    /**
     * Set in initPartView to the view currently shown. It is null until the first part view is
     * built.
     */
    private var currentPartParentToActivityInterface: PartParentToActivityInterface? = null
    /**
     * Clamps the stored value to 25, then picks an icon by range: 25, 6 to 24, 1 to 5, or 0 and
     * below. Example: 30 becomes 25 with the full icon, and 4 shows the low icon.
     */
    private fun showCurrentElectric() {
        if (currentElectric >= 25) {
            if (currentElectric > 25)
                currentElectric = 25
            binding.imgElectric.setImageResource(R.drawable.ico_electric_quantity_25)
        } else if (currentElectric in 6..24) {
            binding.imgElectric.setImageResource(R.drawable.ico_electric_quantity_5_25)
        } else if (currentElectric in 1..5) {
            binding.imgElectric.setImageResource(R.drawable.ico_electric_quantity_0_5)
        } else if (currentElectric == 0) {
            binding.imgElectric.setImageResource(R.drawable.ico_electric_quantity_0)
        } else {
            // Negative values share the empty icon, and the text still shows the negative number.
            binding.imgElectric.setImageResource(R.drawable.ico_electric_quantity_0)
        }
        binding.txElectric.text = currentElectric.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEnergyNum(event: RefreshEnergyNumEvent) {
        // Resets energy to the loaded maxEnergy, or 25 if no energy data has arrived yet.
        // oldElectric is reset too, so the spending later sent by showNextPartView counts only
        // from this event.
        currentElectric = energyModel.getEnergyInfoData.value?.maxEnergy ?: 25
        oldElectric = currentElectric
        showCurrentElectric()
    }


    override fun onDestroy() {
        mAnswerStateLottieController?.release()
        mAnswerStateLottieController = null
        mLightningLottieController?.release()
        mLightningLottieController = null
        // Matches the registration in initView, which always runs before its early return.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Praise texts for a correct answer, one chosen at random in showOkAnswer.
     */
    private val okStringList = listOf(
        "好棒！",
        "真厉害！",
        "你太棒了！",
        "真棒！",
        "正确！",
        "泰裤辣！",
        "棒棒哒！",
        "太棒了！",
        "不错啦！",
        "非常好！"
    )

}
