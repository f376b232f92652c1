/*
 * Shows one step of the pre-test guidance screens. It styles the title bar, starts a music
 * animation after two staggered delays, and opens ProfessionalTestBeforeKnow6Activity when the
 * next button is tapped. In the title bar, the left button finishes the screen and the right
 * button calls the inherited showExitDialog. In debug builds, tapping the title switches the
 * shared AudioRecordDemo.NOISE_LEVE between 50 and 100. The animation prepared in initView is
 * released in onDestroy before the parent's teardown.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestStartParentActivity
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestBeforeKnow5Binding

class ProfessionalTestBeforeKnow5Activity :
    ProfessionalTestStartParentActivity<ActivityProfessionalTestBeforeKnow5Binding>() {
    override fun getViewBinding(): ActivityProfessionalTestBeforeKnow5Binding {
        return ActivityProfessionalTestBeforeKnow5Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()


        binding.bar.setViewMarginTopBarStatue() //沉浸式显示
        binding.bar.titleView.apply {
            typeface = getTypeface(500)
            textSize = 21f
        }
        // Both waits run on lifecycleScope, so they are cancelled if the activity is destroyed
        // first. At the earliest, playback starts about 1200 ms after initView: 600 ms before
        // preloading and 600 ms after the first frame is ready.
        lifecycleScope.launch {
            // 延迟600ms后加载动画
            delay(600)
            LottieAnimationViewUtil.preloadFirstFrameAndPrepare(
                binding.lottieAnimationView,
                "lottile_animals/play_music.json"
            ) { play ->
                // 第一帧已准备，播放动画
                lifecycleScope.launch {
                    delay(600)

                    // If the callback passes null, nothing is played.
                    play?.invoke()
                }

            }
        }


        initClick()

    }


    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {
                if (isDebug(this@ProfessionalTestBeforeKnow5Activity)) {
                    // The value 50 becomes 100, and any other value, including 100, becomes 50.
                    // Repeated debug taps therefore alternate between the two levels.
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
            ActivityUtils.startActivity(ProfessionalTestBeforeKnow6Activity::class.java)
        }
    }

    /**
     * The animation is released first, while binding is still read, and only then does the
     * parent's teardown run.
     */
    override fun onDestroy() {
        // 销毁动画
        LottieAnimationViewUtil.releaseAnimation(binding.lottieAnimationView)
        super.onDestroy()

    }

}
