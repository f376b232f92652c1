/*
 * Fourth pre-test step screen with the same title bar styling, close button, exit dialog and debug
 * noise toggle as the third step. Unlike that step, it loads its animation at once with
 * loadAnimationFromRaw rather than through a delayed preload, and its next button opens the fifth
 * step. The animation is released in onDestroy before the parent's teardown.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestStartParentActivity
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestBeforeKnow4Binding

class ProfessionalTestBeforeKnow4Activity :
    ProfessionalTestStartParentActivity<ActivityProfessionalTestBeforeKnow4Binding>() {
    override fun getViewBinding() = ActivityProfessionalTestBeforeKnow4Binding.inflate(
        layoutInflater
    )

    override fun initView() {
        super.initView()

        binding.bar.setViewMarginTopBarStatue()
        binding.bar.titleView.apply {
            typeface = getTypeface(500)
            textSize = 21f
        }
        LottieAnimationViewUtil.loadAnimationFromRaw(
            binding.lottieAnimationView,
            "lottile_animals/three_music.json"
        )
        initClick()
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {
                // When isDebug() is true, each title tap flips AudioRecordDemo.NOISE_LEVE between
                // 50 and 100; a value other than 50 is reset to 50.
                if (this@ProfessionalTestBeforeKnow4Activity.isDebug()) {
                    if (AudioRecordDemo.NOISE_LEVE == 50) AudioRecordDemo.NOISE_LEVE = 100 else AudioRecordDemo.NOISE_LEVE =
                        50
                }

            }

            override fun onRightClick(titleBar: TitleBar) {
                showExitDialog()
            }
        })
        binding.mbtnNext.setOnGlobalSingleClickListener {
            // This screen stays on the back stack beneath the fifth step.
            ActivityUtils.startActivity(
                ProfessionalTestBeforeKnow5Activity::class.java
            )
        }

    }

    override fun onDestroy() {
        // Released while binding is still usable, ahead of super.onDestroy.
        LottieAnimationViewUtil.releaseAnimation(binding.lottieAnimationView)
        super.onDestroy()
    }
}
