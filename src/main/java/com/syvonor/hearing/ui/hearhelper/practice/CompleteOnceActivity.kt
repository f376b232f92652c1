/*
 * Shows a practice-completion screen built from the user's weekly check-in stats, which are
 * requested through the tier view model when the screen opens. When the LiveData emits, a Lottie
 * fire animation is played with the longest streak written into it, and a seven-day check-in row
 * is filled in. The animation loads asynchronously from assets, and a controller wrapping the view
 * is handed back once it is ready. That controller is kept so onDestroy can release it. At 30% of
 * playback the close button and the day panel appear and fly in.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.TextDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.response.WeekDayData
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.animals.ShakeAnimationUtils
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeDoViewModel
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeTierViewModel
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityCompleteOnceBinding
import uni.UNIBC9BF5E.databinding.ItemHearPracticeCheckDayBinding
import java.time.LocalDate

class CompleteOnceActivity : BaseNewActivity<ActivityCompleteOnceBinding>() {

    private var mLottieController: LottieAnimationViewUtil.LottieController? = null
    /**
     * Resolved on first use in getData; if it is null, no stats are requested and neither the
     * animation nor the day row is built.
     */
    private val userId by lazy {
        UserInfoManager.getUserId()
    }
    private val energyModel: HearPracticeTierViewModel by viewModels()
    private val doModel: HearPracticeDoViewModel by viewModels()

    override fun getViewBinding() = ActivityCompleteOnceBinding.inflate(layoutInflater)

    companion object {
        fun startCompleteOnceActivity() {
            ActivityUtils.startActivity(bundleOf(), CompleteOnceActivity::class.java)
        }
    }

    /**
     * The observer is registered before the request is sent, so the stats result is handled when
     * it arrives.
     */
    override fun initView() {
        addObserves()
        getData()
        initClick()
    }

    private fun initClick() {
        binding.btn.setOnGlobalSingleClickListener {
            finish()
        }
    }

    /**
     * Rebuilds the tip text and one item per weekday, Monday first, so index i lines up with
     * getTodayIndex and with weekList positions.
     */
    private fun initDays(weekList: List<WeekDayData>?) {
        val tx2 = "已经成功一半啦，继续打造"
        val tx3 = "完美连胜！"
        val builder = SpannableStringBuilder()
        builder.append(SpannableString(tx2))
        builder.append(SpannableString(tx3).withColor(R.color.color_FFFF854D))
        binding.txTip2.text = builder

        val weekDayNames = listOf("一", "二", "三", "四", "五", "六", "七")

        // The observer can emit more than once, and clearing first keeps the row at seven items
        // instead of appending duplicates.
        binding.conDayStatusDetail.removeAllViews()
        val todayIndex = getTodayIndex()
        for (i in 0..6) {
            val itemBinding = ItemHearPracticeCheckDayBinding.inflate(layoutInflater, binding.conDayStatusDetail, false)
            // Only today's label is highlighted; for example, on a Wednesday todayIndex is 2, so
            // "三" gets the orange color and the rest are grey.
            itemBinding.itemTv.setTextColor(
                getColor(
                    if (todayIndex == i) R.color.color_ffff9840 else R.color.color_FFCCCCCC
                )
            )
            itemBinding.itemTv.text = weekDayNames[i]

            val checkBox: CheckBox = itemBinding.itemCb
            // 是否打卡
            val checked = weekList?.get(i)?.checked ?: false
            // A day shows the ok drawable if it was checked in or made up retroactively; it shows
            // the normal drawable only when both flags are false or the entry is null.
            if (!checked) {
                //是否补签
                val retroactive = weekList?.get(i)?.retroactive ?: false
                if (!retroactive) {
                    checkBox.setBackgroundResource(R.drawable.ico_check_in_check_normal)
                } else {
                    checkBox.setBackgroundResource(R.drawable.ico_check_in_check_ok)
                }
            } else {
                checkBox.setBackgroundResource(R.drawable.ico_check_in_check_ok)
            }

            binding.conDayStatusDetail.addView(itemBinding.root)
        }
    }

    /**
     * DayOfWeek values run from Monday = 1 to Sunday = 7, so subtracting 1 gives 0 to 6; Sunday
     * maps to 6.
     */
    fun getTodayIndex(): Int {
        val today = LocalDate.now()
        return today.dayOfWeek.value - 1
    }

    private fun addObserves() {
        // sign 签到
        energyModel.getCheckInWeeklyStatsData.observe(this) { result ->
            val continuedNum = result.longestStreak
            showAnimation(continuedNum.toString())
            initDays(result.weekList)
        }
    }

    private fun getData() {
        userId?.let {
            energyModel.getCheckInWeeklyStats(it.toInt())
        }
    }


    private fun showAnimation(continuedNum: String) {
        val lottieView = binding.lottieAnimationView
        // Each stats emission reloads the composition, and the newest controller replaces the
        // stored one.
        initLottieFromAssetsAndShowOnce(lottieView, "hear_practice/check_fire.json") { lottieController ->
            mLottieController = lottieController
            mLottieController?.updateTensDigit(continuedNum)
            mLottieController?.play { // 动画提前 30% 播放时，开始动画
                // 动画播放
                Log.d(TAG, "showAnimation: 动画结束")
                binding.btn.visibility = View.VISIBLE
                ShakeAnimationUtils.flyInFromRightAndBounce(binding.btn)
                binding.conDayStatus.visibility = View.VISIBLE
                ShakeAnimationUtils.flyInFromRightAndBounce(binding.conDayStatus)
            }
        }
    }

    private fun initLottieFromAssetsAndShowOnce(
        lottieView: LottieAnimationView,
        assetName: String,
        onReady: (LottieAnimationViewUtil.LottieController) -> Unit
    ) {
        // 设置图片资源路径
        lottieView.imageAssetsFolder = "hear_practice/images/"

        // 设置字体回调
        lottieView.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface? {
                return ResourcesCompat.getFont(lottieView.context, R.font.hansans_900_heavy)
            }
        })

        val composition = LottieCompositionFactory.fromAsset(lottieView.context, assetName)
        // The listener runs once the asset has been parsed, and only then is a controller built
        // and passed to onReady.
        composition.addListener { comp ->
            lottieView.setComposition(comp)

            val controller = object : LottieAnimationViewUtil.LottieController {
                override fun updateTensDigit(digit: String) {
                    val delegate = TextDelegate(lottieView)
                    // This replaces the animation text entries keyed "282" and "297" with the
                    // streak padded by two spaces on each side; for example, a streak of 5 becomes
                    // "  5  ".
                    delegate.setText("282", "  $digit  ")
                    delegate.setText("297", "  $digit  ")
                    lottieView.setTextDelegate(delegate)
                    lottieView.invalidate()
                }

                override fun play(onTriggerEarly: (() -> Unit)?) { // 播放动画，在动画提前 30% 播放时调用onTriggerEarly回调
                    lottieView.removeAllAnimatorListeners()// 先清除之前的所有监听器，避免回调重复执行
                    lottieView.removeAllUpdateListeners()
                    // This flag is local to each play call, so the early callback fires at most
                    // once per playback, on the first frame whose progress reaches 0.3.
                    var hasTriggered = false
                    lottieView.addAnimatorUpdateListener { animator ->
                        val progress = animator.animatedValue as Float
                        if (progress >= 0.3f && !hasTriggered) {
                            hasTriggered = true
                            onTriggerEarly?.invoke()
                        }
                    }
                    // 开始播放动画
                    lottieView.playAnimation()
                }

                override fun pause() {
                    lottieView.pauseAnimation()
                }

                override fun reset() {
                    // This only rewinds to the first frame and does not stop a running animation.
                    lottieView.progress = 0f
                }

                override fun release() {
                    // 释放资源
                    lottieView.removeAllAnimatorListeners()
                    lottieView.cancelAnimation()
                }
            }

            onReady(controller)
        }
    }

    override fun onDestroy() {
        // This is null if the composition never finished loading, in which case nothing is
        // released.
        mLottieController?.release()
        super.onDestroy()
    }

}
