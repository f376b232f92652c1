/*
 * Shows the energy-full screen for hearing practice. initView adjusts the back button below the
 * status bar, wires both exit clicks, starts loading a battery Lottie animation from assets and
 * starts an asset audio clip. The animation loads asynchronously, so the controller is stored, its
 * text set and playback started only inside the onReady callback. Each exit posts a
 * RefreshEnergyNumEvent with 25 and then finishes, and onDestroy releases the controller's
 * listeners.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.TextDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.RefreshEnergyNumEvent
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.audio.AudioGlobalManager
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearPracticeEnergyFullBinding

class HearPracticeEnergyFullActivity :
    BaseNewActivity<ActivityHearPracticeEnergyFullBinding>() {
    /**
     * Stays null until the asset composition finishes loading, which may be after onDestroy if the
     * screen closes quickly.
     */
    private var mLottieController: LottieAnimationViewUtil.LottieController? = null

    companion object {
        fun startHearPracticeEnergyFullActivity() {
            // Passes an empty bundle, so the screen reads no extras.
            ActivityUtils.startActivity(bundleOf(), HearPracticeEnergyFullActivity::class.java)
        }
    }

    override fun getViewBinding() = ActivityHearPracticeEnergyFullBinding.inflate(layoutInflater)

    override fun initView() {
        // 初始化 View
        setViewMarginTopBarStatue(binding.imgBack)

        // 设置点击事件
        initClick()

        showAnimation()

        playAudio()
    }

    private fun playAudio() {
        AudioGlobalManager.getInstance(this).play(
            "asset:///audio/voice_exp.mp3",
            false
        )
    }

    /**
     * 显示动画
     */
    private fun showAnimation() {
        // Returns before loading finishes; the lambda runs later from the composition listener.
        initLottieFromAssetsAndShowOnce(
            binding.lottieAnimationView, "hear_practice/battery.json"
        ) {
            mLottieController = it
            // 使用封装类更新动画文字
            mLottieController?.updateTensDigit(
                "2"
            )
            mLottieController?.play()
        }
    }

    private fun initLottieFromAssetsAndShowOnce(
        lottieView: LottieAnimationView,
        assetName: String,
        onReady: (LottieAnimationViewUtil.LottieController) -> Unit
    ) {

        //加载字体
        lottieView.setFontAssetDelegate(object :
            FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface? {
                // Every font family the animation asks for resolves to the same bold font
                // resource, whatever fontFamily is.
                return ResourcesCompat.getFont(lottieView.context, R.font.hansans_700_bold)
            }
        })

        // 从 assets 加载动画
        LottieCompositionFactory.fromAsset(lottieView.context, assetName)
            .addListener { composition ->
                lottieView.setComposition(composition)
                // Builds a controller bound to this view only after setComposition, so text
                // updates and play act on a loaded animation; pause and reset do nothing.
                onReady(object : LottieAnimationViewUtil.LottieController {

                    override fun updateTensDigit(digit: String) {
                        // 更新动画文字
                        val textDelegate = TextDelegate(lottieView)
                        // Maps text "2" in the animation to digit, so updateTensDigit("2") from
                        // showAnimation shows "2" unchanged.
                        textDelegate.setText("2", digit)
                        lottieView.setTextDelegate(textDelegate)
                        lottieView.invalidate()
                    }

                    // The onAnimationEnd callback is ignored; nothing is notified when playback
                    // ends.
                    override fun play(onAnimationEnd: (() -> Unit)?) {
                        lottieView.playAnimation()
                    }

                    override fun release() {
                        // Removes only animator listeners; the pending composition listener is not
                        // cancelled here.
                        lottieView.removeAllAnimatorListeners()
                    }

                    override fun pause() {
                    }

                    override fun reset() {
                    }
                })
            }

    }


    private fun initClick() {

        binding.imgBack.setOnGlobalSingleClickListener {
            // Both the back image and the button take the same exit path through postEvent.
            postEvent()
        }
        binding.btn.setOnGlobalSingleClickListener {
            postEvent()
        }

    }

    private fun postEvent() {
        EventBus.getDefault()
            .post(RefreshEnergyNumEvent(25))
        finish()
    }

    override fun onDestroy() {
        // The safe call skips release when the composition never finished loading.
        mLottieController?.release()
        super.onDestroy()
    }

}
