/*
 * Shows the reward screen after a practice level. It reads the crystal count and part id from the
 * launch extras, asks the tier view model to open the crystal box for the current user, writes the
 * count into two tip texts and plays a Lottie animation chosen by that count. The companion
 * launcher writes the same two keys that initData reads back, so they must stay in step. The
 * controller handed back once the asset loads is kept in a lateinit field, and onDestroy releases
 * it only if that has happened.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.text.withBold
import com.syvonor.hearing.util.text.withSize
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeTierViewModel
import uni.UNIBC9BF5E.databinding.ActivityHearPracticeOpenCrystalBoxBinding
import kotlin.properties.Delegates

/**
 * Describe: 打开宝箱
 */
class HearPracticeOpenCrystalBoxActivity : BaseNewActivity<ActivityHearPracticeOpenCrystalBoxBinding>() {

    /**
     * The notNull delegate throws if this is read before being set. It is set only in initData,
     * and only when the intent carries extras.
     */
    private var crystalNum: Int by Delegates.notNull()
    private var partId:Int by Delegates.notNull()
    /**
     * The lazy delegate reads the user id once, on first access. A null id means the open-box
     * request is skipped.
     */
    private val userId by lazy {
        UserInfoManager.userId
    }

    private val energyModel: HearPracticeTierViewModel by viewModels()

    companion object {
        /**
         * 启动宝箱页面
         * @param crystalNum 水晶数量
         */
        fun startHearPracticeOpenCrystalBoxActivity(crystalNum: Int, partId: Int) {
            // These keys must match the getInt keys in initData. A key missing there reads back as
            // 0.
            ActivityUtils.startActivity(
                bundleOf(
                    "crystalNum" to crystalNum,
                    "partId" to partId,
                ),
                HearPracticeOpenCrystalBoxActivity::class.java
            )
        }
    }

    override fun getViewBinding(): ActivityHearPracticeOpenCrystalBoxBinding {
        return ActivityHearPracticeOpenCrystalBoxBinding.inflate(layoutInflater)
    }
    //关联lottie动画
    private lateinit var mLottieController: LottieAnimationViewUtil.LottieController


    /**
     * initData must run before the texts are built, because they read crystalNum.
     */
    override fun initView() {
        addObserves()
        initData()
        binding.txTip1.setText("+${crystalNum}个连胜水晶")
        binding.txTip2.text = SpannableStringBuilder().apply {
            append(
                withBold(SpannableString("你赚取了${crystalNum}个连胜水晶"), isBold = true)
            )
            append("\n")
            append(
                withSize(SpannableString("恭喜你完成了这个等级"), dpToPx(20), isPx = true)
            )
        }

        playAnimal()
        binding.btn.setOnGlobalSingleClickListener {
            finish()
        }
    }

    //添加观察事件
    private fun addObserves(){
        energyModel.openCrystalBoxData.observe(this){

        }
    }

    private fun initData(){
        //获取参数
        intent?.extras?.let {
            with(it){
                // Bundle.getInt gives 0 for an absent key, so a direct launch without the helper
                // yields 0 crystals and part 0.
                crystalNum = getInt("crystalNum")
                partId = getInt("partId")
            }
        }
        userId?.let {
            // This must stay after the extras block so that partId is already set when the request
            // is sent.
            energyModel.openCrystalBox(it.toInt(),partId)
        }
    }

    private fun playAnimal(){
        // With crystalNum 3 this picks crystal3.json. Any other value, such as 5 or 0, picks
        // crystal5.json.
        val file =
            if(crystalNum == 3) "crystal3.json" else "crystal5.json"
        binding.lottieAnimationView.let {
            LottieAnimationViewUtil.initLottieFromAssetsAndShowOnce(
                it,
                "hear_practice/$file",
                0,
                true
            ) { controller ->
                mLottieController = controller
                mLottieController.play {

                }
            }
        }
    }

    /**
     * Plays startFrame to endFrame once. If both loop frames are given, it then switches to an
     * endless loop over that section. Otherwise it holds endFrame and calls the end callback.
     */
    private fun initLottieWithLoopSection(
        lottieView: LottieAnimationView,
        assetName: String,
        startFrame: Int = 0,
        endFrame: Int = 100,        // 第一段结束帧
        loopStartFrame: Int? = null,    // 循环起始帧
        loopEndFrame: Int? = null,      // 循环结束帧
        onReady: (LottieAnimationViewUtil.LottieController) -> Unit
    ) {
        LottieCompositionFactory.fromAsset(lottieView.context, assetName)
            .addListener { composition ->
                lottieView.setComposition(composition)
                // Shows the start frame, paused, until play is called.
                lottieView.setFrame(startFrame)
                lottieView.pauseAnimation()

                onReady(object : LottieAnimationViewUtil.LottieController {
                    private var currentListener: android.animation.Animator.AnimatorListener? = null

                    // Removes any earlier listener first, so repeated play calls don't stack
                    // listeners that would each handle the same end.
                    override fun play(onAnimationEnd: (() -> Unit)?) {
                        // 清理之前的监听器
                        currentListener?.let { lottieView.removeAnimatorListener(it) }

                        // 设置动画范围
                        lottieView.setMinAndMaxFrame(startFrame, endFrame)
                        lottieView.repeatCount = 0

                        // 创建新的监听器
                        val listener = object : android.animation.AnimatorListenerAdapter() {
                            // Example: endFrame 100 with a loop of 60 to 90 plays 0 to 100 once,
                            // then loops 60 to 90 forever, and the callback never runs. With no
                            // loop frames it stops at 100 and runs the callback.
                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                // 检查是否需要开始循环
                                if (loopStartFrame != null && loopEndFrame != null) {
                                    // 移除当前监听器
                                    lottieView.removeAnimatorListener(this)

                                    // 启动循环
                                    lottieView.setMinAndMaxFrame(loopStartFrame, loopEndFrame)
                                    lottieView.repeatCount = LottieDrawable.INFINITE
                                    lottieView.playAnimation()

                                    Log.d("LottieUtil", "Intro ended, starting loop: ${loopStartFrame} to ${loopEndFrame}")
                                } else {
                                    // 普通结束
                                    lottieView.frame = endFrame
                                    onAnimationEnd?.invoke()
                                }
                            }
                        }
                        currentListener = listener

                        lottieView.addAnimatorListener(listener)
                        lottieView.playAnimation()
                    }

                    override fun pause() {
                        lottieView.pauseAnimation()
                    }

                    override fun reset() {
                        lottieView.cancelAnimation()
                        // Restores the full range, because play narrowed it to the intro section.
                        lottieView.setMinAndMaxFrame(0, composition.durationFrames.toInt())
                        lottieView.frame = startFrame
                    }

                    override fun release() {
                        // 清理所有监听器
                        lottieView.removeAllAnimatorListeners()
                        lottieView.cancelAnimation()
                    }
                })
            }
    }

    override fun onDestroy() {
        // 动画可能尚未加载完成
        if (::mLottieController.isInitialized) {
            mLottieController.release()
        }
        super.onDestroy()
    }

}
