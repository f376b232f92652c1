/*
 * Shows the next pre-test guidance step. It styles the title bar, loads a music animation, and
 * opens ProfessionalTestStart1Activity from the next button. Unlike
 * ProfessionalTestBeforeKnow5Activity, it loads the animation straight away with
 * loadAnimationFromRaw instead of preloading the first frame after delays. It also calls the
 * inherited initData before wiring the clicks. Title bar handling matches the previous step: left
 * finishes, right shows the exit dialog, and a debug-only title tap toggles
 * AudioRecordDemo.NOISE_LEVE between 50 and 100.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestStartParentActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck.ProfessionalTestStart1Activity
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestBeforeKnow6Binding

class ProfessionalTestBeforeKnow6Activity :
    ProfessionalTestStartParentActivity<ActivityProfessionalTestBeforeKnow6Binding>() {
    override fun getViewBinding(): ActivityProfessionalTestBeforeKnow6Binding {
        return ActivityProfessionalTestBeforeKnow6Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.bar.setViewMarginTopBarStatue() //沉浸式显示
        binding.bar.titleView.apply {
            typeface = getTypeface(500)
            textSize = 21f
        }
        // The animation is loaded directly in initView with no delay, and whether it plays is left
        // to loadAnimationFromRaw.
        LottieAnimationViewUtil.loadAnimationFromRaw(binding.lottieAnimationView,"lottile_animals/two_music.json")
        initData()
        initClick()

    }


    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {
                if (isDebug(this@ProfessionalTestBeforeKnow6Activity)) {
                    // Same toggle as the previous step: 50 becomes 100, and any other value
                    // becomes 50.
                    if (AudioRecordDemo.NOISE_LEVE == 50) {
                        AudioRecordDemo.NOISE_LEVE = 100
                    } else {
                        AudioRecordDemo.NOISE_LEVE = 50
                    }
                }
            }

            override fun onRightClick(titleBar: TitleBar) {
                showExitDialog()
            }
        })
        binding.mbtnNext.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(ProfessionalTestStart1Activity::class.java)
        }
    }

    /**
     * Frees the animation loaded in initView before the parent's onDestroy runs.
     */
    override fun onDestroy() {
        // 销毁动画
        LottieAnimationViewUtil.releaseAnimation(binding.lottieAnimationView)
        super.onDestroy()

    }

}
