/*
 * Pre-test step screen: initView shows a no-disturb animation after a delay, styles the title,
 * wires clicks and switches the media volume, first saving the old level in MMKV under
 * "current_volume". The left title button closes the screen, the right one shows the parent's exit
 * dialog, the next button opens the fourth step and the tip opens a NoDisturbDialog.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestStartParentActivity
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.AudioVolumeUtils
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.NoDisturbDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestBeforeKnow3Binding

class ProfessionalTestBeforeKnow3Activity :
    ProfessionalTestStartParentActivity<ActivityProfessionalTestBeforeKnow3Binding>() {
    override fun getViewBinding() = ActivityProfessionalTestBeforeKnow3Binding.inflate(
        layoutInflater
    )

    override fun initView() {
        super.initView()

        binding.bar.setViewMarginTopBarStatue()
        // lifecycleScope cancels both delays if the screen is destroyed first; otherwise playback
        // waits at least 1200 ms (600 before preloading, 600 after).
        lifecycleScope.launch {
            delay(600)
            LottieAnimationViewUtil.preloadFirstFrameAndPrepare(
                binding.lottieAnimationView,
                "lottile_animals/no_disturb.json"
            ) { playLottie ->
                lifecycleScope.launch {
                    delay(600)
                    // The callback may hand back null, in which case nothing plays.
                    playLottie?.invoke()
                }

            }
        }
        binding.bar.titleView.apply {
            typeface = getTypeface(500)
            textSize = 21f
        }
        initClick()
        // Save the current media volume before switching the volume for the test
        MMKV.defaultMMKV().putInt("current_volume", AudioVolumeUtils.getCurrentMediaVolume(this))
        // Must stay after the put above so the stored value is the level from before this change.
        AudioVolumeUtils.setMediaVolume(this, true)
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {
                if (this@ProfessionalTestBeforeKnow3Activity.isDebug()) {
                    // Debug-only title tap toggles AudioRecordDemo.NOISE_LEVE: 50 becomes 100, and
                    // 100 or any other value becomes 50.
                    if (AudioRecordDemo.NOISE_LEVE == 50) AudioRecordDemo.NOISE_LEVE = 100 else AudioRecordDemo.NOISE_LEVE =
                        50
                }

            }

            override fun onRightClick(titleBar: TitleBar) {
                showExitDialog()
            }
        })
        binding.mbtnNext.setOnGlobalSingleClickListener {
            // This screen is not finished, so back from the next step returns here.
            ActivityUtils.startActivity(
                ProfessionalTestBeforeKnow4Activity::class.java
            )
        }
        binding.txTip0.setOnGlobalSingleClickListener {
            NoDisturbDialog(this)
                .show()
        }

    }

    override fun onDestroy() {
        LottieAnimationViewUtil.releaseAnimation(binding.lottieAnimationView)
        super.onDestroy()
    }
}
