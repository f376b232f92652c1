/*
 * Base layout for one practice question. Subclasses build the option views, and this class tracks
 * the selected option, scores the answer and shows right or wrong feedback. The host is attached
 * first through attachInterface, which supplies a fresh answer record. showData then pulls the
 * current question data from the host, and that data drives isCorrect, getRightAnswer, the title
 * label and audio release. The selection index is used for both bgViews and the question's
 * options, so the two lists must line up. Attaching to the window stamps the record's start time,
 * isCorrect stamps its end time, and detaching releases audio, cancels collectJob and frees both
 * Lottie controllers.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.response.Animation
import com.syvonor.hearing.response.CommitAnswerRecordResponse
import com.syvonor.hearing.response.Content
import com.syvonor.hearing.response.GetUnitByUnitIdResponse
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.response.OptionItemObj
import com.syvonor.hearing.util.clean
import com.syvonor.hearing.util.toNormalPinyin
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.animals.ShakeAnimationUtils
import com.syvonor.hearing.util.audio.AudioGlobalManager
import kotlinx.coroutines.Job
import uni.UNIBC9BF5E.R

abstract class PartParent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), PartParentToActivityInterface {

    protected val TAG = this::class.java.simpleName
    protected var mGetUnitByUnitIdResponse: GetUnitByUnitIdResponse? = null
    protected val mTxViews = mutableListOf<TextView>()
    var mInterface: PartParentInterface? = null
    /**
     * playState reaches this through shakeResult, which checks isInitialized first, so an unset
     * view only logs instead of throwing.
     */
    protected lateinit var currentSelectView: View

    private var mAnimations: List<Animation>? = null

    protected var mLottieController: LottieAnimationViewUtil.LottieController? = null
        get() = field
        set(value) {
            field = value
        }
    protected var mTLottieController: LottieAnimationViewUtil.LottieController? = null
        get() = field
        set(value) {
            field = value
        }
    protected var collectJob: Job? = null
    protected var stateImageView: ImageView? = null

    /**
     * This is filled by attachInterface and receives the start and end times, correctness, the
     * user's answer and the question and unit ids.
     */
    var mCommitAnswerRecordResponse: CommitAnswerRecordResponse? = null
    protected val bgViews = mutableListOf<View>()
    /**
     * -1 means nothing is selected; changeImgState returns early for -1, so clearing a missing
     * selection touches no view.
     */
    protected var currentSelectIndex = -1
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // 禁用所有裁剪，让子View能够显示在布局范围外
        clipChildren = false
        clipToPadding = false
    }

    /**
     * With autoFetchRecord false the existing record is kept; if there is none, every later ?.
     * write to it is skipped silently.
     */
    open fun attachInterface(inter: PartParentInterface, autoFetchRecord: Boolean = true) {
        mInterface = inter
        if (autoFetchRecord) {
            mCommitAnswerRecordResponse = inter.getNewCommitAnswerRecordResponse()
        }
    }

    // 未设置动画列表时使用当前题目数据中的动画
    protected fun getAnimations(): List<Animation>? {
        return mAnimations ?: mGetUnitByUnitIdResponse?.animations
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The start time is stamped on every attach, so detaching and re-attaching restarts the
        // timing.
        mCommitAnswerRecordResponse?.startTime = System.currentTimeMillis()
    }

    open fun showData(index: Int = 0) {
        // This replaces the question data with the host's current part; a null result clears it,
        // and afterwards scoring gives an empty answer and showTitleStyle does nothing.
        mGetUnitByUnitIdResponse = mInterface?.getCurrentPartData()
    }

    override fun getRightAnswer(): String {
        return mGetUnitByUnitIdResponse?.let {
            // For a pinyin question the answer comes back through toNormalPinyin; otherwise it is
            // the raw correctOption, and "" when the data or correctOption is null.
            if (it.optionItemObj?.showPinyin == true)
                it.correctOption.toNormalPinyin()
            else it.correctOption ?: return ""
        } ?: ""
    }
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            mInterface?.preAudioUrls() //预加载的音频url
        }
    }

    protected open fun optionClick(index: Int = -1) {
        // Re-clicking the already selected index leaves the backgrounds unchanged.
        if (index == -1) return
        if (currentSelectIndex != index) {
            // The old highlight is cleared first; when currentSelectIndex is -1 this call returns
            // at once.
            changeImgState(currentSelectIndex, 0, bgViews)
            changeImgState(imgIndex = index, state = 1, bgViews)
        }

    }

    protected fun changeImgState(
        imgIndex: Int = -1,
        state: Int = 0,
        bgViews: List<View>
    ) {
        // Any index other than -1 must be inside bgViews, or the lookup throws.
        if (imgIndex == -1) return
        changeImgState(bgViews[imgIndex], state)
    }

    protected fun changeImgState(view: View, state: Int = 0) {
        // Codes 0 to 3 are labelled below; 4 uses the _already drawable, and any other value falls
        // back to the normal background.
        when (state) {
            0 -> {
                //普通
                view.setBackgroundResource(R.drawable.bg_shape_10_stroke_1_5)
            }

            1 -> {
                //选中
                view.setBackgroundResource(R.drawable.bg_shape_10_stroke_1_5_select)
            }

            2 -> {
                //正确
                view.setBackgroundResource(R.drawable.bg_shape_10_stroke_1_5_right)
            }

            3 -> {
                //错误
                view.setBackgroundResource(R.drawable.bg_shape_10_stroke_1_5_error)
            }

            4 -> {
                view.setBackgroundResource(R.drawable.bg_shape_10_stroke_1_5_already)
            }

            else -> {
                view.setBackgroundResource(R.drawable.bg_shape_10_stroke_1_5)
            }
        }
        view.invalidate()
    }

    open fun changeImgState(
        state: Boolean
    ) {
        // Only the currently selected option turns green or red; with no selection (-1) nothing
        // changes.
        if (state) {
            changeImgState(currentSelectIndex, 2, bgViews)
        } else {
            changeImgState(currentSelectIndex, 3, bgViews)
        }
    }


    override fun isCorrect(): Boolean {
        mCommitAnswerRecordResponse?.endTime = System.currentTimeMillis()
        // The user's answer is the selected option's field, chosen by the first true flag in the
        // order showChinese, showPinyin, showAudio; audio questions compare by text. A null
        // optionItemObj gives a null answer, and currentSelectIndex must be a valid index into
        // options.
        var uAnswerStr = if (mGetUnitByUnitIdResponse == null)
            null
        else mGetUnitByUnitIdResponse?.let { unitData ->
            unitData.optionItemObj?.let { option ->
                when {
                    option.showChinese == true -> unitData.options?.get(currentSelectIndex)?.text ?: ""
                    option.showPinyin == true -> unitData.options?.get(currentSelectIndex)?.pinyin ?: ""
                    option.showAudio == true -> unitData.options?.get(currentSelectIndex)?.text ?: ""
                    else -> ""
                }
            }
        }
        val correctOption = mGetUnitByUnitIdResponse?.correctOption
        // Both sides go through clean before they are compared; a null on only one side gives
        // false.
        val correct = (correctOption?.let { clean(it) } == uAnswerStr?.let { clean(it) })
        mCommitAnswerRecordResponse?.apply {
            this.isCorrect = correct
            // A null answer is stored as an empty string so the record always holds text.
            uAnswer = uAnswerStr ?: ""
        }
        return correct
    }

    /**
     * This is a hook for subclasses and does nothing by default.
     */
    protected open fun showOptions(options: List<Option>?, optionItemObj: OptionItemObj?) {

    }

    override fun onDetachedFromWindow() {
        // Resources are released before super.onDetachedFromWindow, while the question data used
        // to find the audio URLs is still set.
        releaseAudioUrls() // 释放音频资源
        collectJob?.cancel()
        mLottieController?.release()
        mTLottieController?.release()
        super.onDetachedFromWindow()
    }

    /**
     * 获取所有音频URL并释放音频资源
     */
    private fun releaseAudioUrls() {
        mGetUnitByUnitIdResponse?.let { unitData ->

            // 合并所有音频URL
            val allAudioUrls = (unitData.contents?.map { it.audioUrl } ?: emptyList()) +
                    (unitData.options?.map { it.audioUrl } ?: emptyList())


            // 释放这些音频资源
            AudioGlobalManager.getInstance(MyApplication.appContext)
                .releaseResources(allAudioUrls)

        }
    }

    override fun playState(state: Boolean) {
        // Feedback runs in a fixed order: sound, background, text colour, shake, then the optional
        // result image.
        playResultAudio(state)
        changeImgState(state)
        changeTextColor(state)
        shakeResult(state)
        // 检查 stateImageView 是否初始化
        val imageViewToFillIn = stateImageView ?: return

        val animations = getAnimations()

        if (animations != null) {
            // 根据 state 获取目标类型 (1:对，2:错)
            val targetAnimType = if (state) 1 else 2
            // Only the first animation with the matching state is used; if none matches, nothing
            // is loaded.
            val url = animations.firstOrNull { it.state == targetAnimType }?.url
            url?.let {
                // Glide.with(this) ties the request to this view's host lifecycle.
                Glide.with(this).load(url)
                    .into(imageViewToFillIn)
            }
        }
        // 如果 animations 是 null，就什么也不做。
    }

    open fun changeTextColor(state: Boolean){
        if (mTxViews.isNotEmpty()) {
            changeTextColor(state, mTxViews)
        }
    }

    private fun changeTextColor(
        state: Boolean,
        txViews: List<TextView>
    ) {
        txViews.forEach { txView ->
            changeTextColor(state, txView)
        }

    }

    protected fun changeTextColor(
        state: Boolean,
        txView: TextView
    ) {
        if (state) txView.setTextColor(context.getColor(R.color.color_FF2EB865))
        else txView.setTextColor(context.getColor(R.color.color_FFFF5733))
    }

    private fun playResultAudio(state: Boolean) {
        // Bundled asset clips are played, one for a right answer and one for a wrong answer.
        if (state) AudioGlobalManager.getInstance(context).play(
            "asset:///audio/voice_right.mp3",
            false
        )
        else AudioGlobalManager.getInstance(context).play(
            "asset:///audio/voice_error.mp3",
            false
        )

    }

    open fun shakeResult(state: Boolean) {
        if (!::currentSelectView.isInitialized) {
            Log.d(TAG, "shakeResult: currentSelectView 没有初始化")
            return
        }
        if (state) ShakeAnimationUtils.shakeSuccess(currentSelectView)
        else ShakeAnimationUtils.shakeError(currentSelectView)
    }

    protected open fun showContents(content: List<Content>){

    }

    protected fun showTitleStyle(stateView: TextView) {
        mGetUnitByUnitIdResponse?.let {
            // The group name is matched against localized names. A pass question hides the label
            // and saves the ids, a challenge shows its icon in red and saves the ids, a retry
            // shows its icon in orange without saving ids, and any other name hides the label.
            // Null data leaves the view untouched.
            if (it.questionGroupName ==QuestionGroup.PassQuestion.getTypeName(context)) {
                stateView.visibility = View.GONE
                saveUnitId(it)
            } else if (it.questionGroupName == QuestionGroup.ChallengeQuestion.getTypeName(context)) {
                // The icon goes into the left compound-drawable slot.
                stateView.setCompoundDrawables(
                    getEndDrawable(
                        stateView.context,
                        R.drawable.ico_challenge_question, 20f
                    ), null,
                    null,
                    null
                )
                stateView.text = mGetUnitByUnitIdResponse?.questionGroupName ?: ""
                stateView.setTextColor(stateView.context.getColor(R.color.color_FFFF5733))
                stateView.visibility = View.VISIBLE
                saveUnitId(it)
            } else if (it.questionGroupName == QuestionGroup.RetryQuestion.getTypeName(context)) {
                stateView.setCompoundDrawables(
                    getEndDrawable(
                        stateView.context,
                        R.drawable.ico_retry_question, 20f
                    ), null,
                    null,
                    null
                )
                stateView.text = mGetUnitByUnitIdResponse?.questionGroupName ?: ""
                stateView.setTextColor(stateView.context.getColor(R.color.color_ffff9840))
                stateView.visibility = View.VISIBLE
            } else stateView.visibility = View.GONE
        }
    }

    fun saveUnitId(getUnitByUnitIdResponse: GetUnitByUnitIdResponse) {
        mCommitAnswerRecordResponse?.apply {
            // The ids are turned into strings with toString, so the record stores them as text.
            questionId = getUnitByUnitIdResponse.id.toString()
            unitId = getUnitByUnitIdResponse.unitId.toString()
        }

    }

}
