/*
 * Shows a countdown animation before a professional hearing test, then hands off to
 * ProfessionalTestStart2UrlActivity and finishes. The back gesture is swallowed while the
 * countdown runs, and the title bar's right button offers an exit dialog instead. onResume starts
 * the animation the first time and resumes it on later visits, while onPause pauses it. When the
 * animation ends, a shared static response on the next screen decides whether stored ear results
 * are cleared and which extras are passed on. A null leftEar means a fresh run, and a non-null
 * value continues with one ear.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck

import android.animation.Animator
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestStartParentActivity
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestStart1Binding

class ProfessionalTestStart1Activity :
    ProfessionalTestStartParentActivity<ActivityProfessionalTestStart1Binding>() {

    private var isPause = false
    /**
     * Null means no ear was chosen, so the next screen starts over. A value means one ear is
     * continued and earlier results are kept.
     */
    private var leftEar: Boolean? = null
    private var from: Int = 0
    /**
     * The value is null until the first onAnimationStart and true while counting. It is set to
     * false just before finishing, and onResume uses it to choose between starting and resuming.
     */
    private var isAnimationStart: Boolean? = null
    private lateinit var backCallback: OnBackPressedCallback

    companion object {
        fun startProfessionalTestStart1Activity(leftEar: Boolean? = null) {
            ActivityUtils.startActivity(
                bundleOf(
                    "leftEar" to leftEar,
                    "from" to 1
                )
                ,
                ProfessionalTestStart1Activity::class.java
            )
        }
    }

    override fun getViewBinding(): ActivityProfessionalTestStart1Binding {
        return ActivityProfessionalTestStart1Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding?.let { binding->
            setViewMarginTopBarStatue(binding.bar)
            binding.bar.titleView.apply {
                typeface = getTypeface(500)
                textSize = 21f
            }
            // The callback is enabled and does nothing, so it consumes every back press while this
            // screen is shown.
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 不执行具体操作 阻止返回
                }
            }
            onBackPressedDispatcher.addCallback(this,backCallback)
        }
        initData()
        initClick()
    }

    /**
     * from is 0 when the extra is absent, and then leftEar stays null. The companion always passes
     * 1. A null or missing leftEar in the bundle reads back as null.
     */
    override fun initData() {
        intent.extras?.let {
            from = it.getInt("from", 0)
            if (from == 0) {
                leftEar = null
            } else {
                leftEar = it.get("leftEar") as? Boolean
            }
        }
    }

    private fun startAnimation() {
        binding?.let { it->
            it.lottieAnimationView.apply {
                setAnimation("lottile_animals/count_down.json")
                addAnimatorPauseListener(object : Animator.AnimatorPauseListener {
                    override fun onAnimationPause(animation: Animator) {
                        Log.d(TAG, "onAnimationPause")
                    }

                    override fun onAnimationResume(animation: Animator) {
                        Log.d(TAG, "onAnimationResume")
                    }
                })
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        Log.d(TAG, "onAnimationStart")
                        // The animation is reset to frame 0 with no repeats, so a single pass ends
                        // in onAnimationEnd.
                        progress = 0f
                        repeatCount = 0
                        // Marking the start makes later onResume calls resume the animation
                        // instead of building it again.
                        isAnimationStart = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        Log.d(TAG, "onAnimationEnd")
                        // No navigation happens if the activity is already closing, destroyed or
                        // flagged paused.
                        if (isFinishing || isDestroyed || isPause) {
                            Log.d(TAG, "界面已处于pause或销毁状态，不执行跳转")
                            return
                        }
                        // When the static response is null, ear results are always cleared and the
                        // next screen opens with no extras.
                        if (ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse == null) {
                            ProfessionalTestStart2UrlActivity.clearEarResults()
                            ActivityUtils.startActivity(ProfessionalTestStart2UrlActivity::class.java)
                        } else {
                            // from2 becomes 1 only when leftEar is set, and then stored results
                            // are kept. A null leftEar clears them and passes from2 = 0.
                            var from2 = 0
                            leftEar?.let {
                                from2 = 1
                            } ?: run {
                                ProfessionalTestStart2UrlActivity.clearEarResults()
                            }
                            ProfessionalTestStart2UrlActivity.startProfessionalTestStart2UrlActivity(
                                leftEar, from2
                            )
                        }
                        isAnimationStart = false
                        // The countdown screen removes itself, so going back from the test skips
                        // it.
                        finish()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        Log.d(TAG, "onAnimationCancel")
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        Log.d(TAG, "onAnimationRepeat")
                        animation.resume()
                    }
                })
            }
            it.lottieAnimationView.playAnimation()
        }
    }

    private fun initClick() {
        binding?.let {
            it.bar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                }

                override fun onTitleClick(titleBar: TitleBar?) {
                    if (isDebug(this@ProfessionalTestStart1Activity)) {
                        // Only in debug builds, each title tap switches the noise level between 50
                        // and 100. For example, 50 becomes 100, and 100 or any other value becomes
                        // 50.
                        if (AudioRecordDemo.NOISE_LEVE == 50) {
                            AudioRecordDemo.NOISE_LEVE = 100
                        } else {
                            AudioRecordDemo.NOISE_LEVE = 50
                        }
                    }
                }

                override fun onRightClick(titleBar: TitleBar?) {
                    showExitDialog()
                }
            })
        }
    }

    override fun onResume() {
        Log.d(TAG, "onResume ${isAnimationStart != null}")
        // A non-null flag means startAnimation already ran, so only a resume is needed. This
        // avoids adding the listeners a second time and restarting from zero.
        isAnimationStart?.let {
            Log.d(TAG, "onResume resumeAnimation")
            binding?.lottieAnimationView?.resumeAnimation()
        } ?: run {
            startAnimation()
        }
        super.onResume()
    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        // Pausing here stops onAnimationEnd from firing, and with it the navigation, while the
        // screen is in the background.
        binding?.lottieAnimationView?.pauseAnimation()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
