/*
 * Shows the pause between the two ears of a hearing test: it reads the leftEar flag from the
 * launch extras and says which ear just finished and which comes next. The next button starts
 * ProfessionalTestStart1Activity again with the same flag, then closes this screen. Any
 * ProfessionalTestStart2ActivityEvent delivered on the main thread also closes it. In debug
 * builds, tapping the title switches the shared AudioRecordDemo.NOISE_LEVE between 50 and 100.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck

import android.util.Log
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.event.ProfessionalTestStart2ActivityEvent
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestStartParentActivity
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestStart3Binding

/**
 * 左耳换右耳
 */
class ProfessionalTestStart3Activity :
    ProfessionalTestStartParentActivity<ActivityProfessionalTestStart3Binding>() {
    override fun getViewBinding(): ActivityProfessionalTestStart3Binding {
        return ActivityProfessionalTestStart3Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        initData()
        setViewMarginTopBarStatue(binding.bar)
        binding.bar.titleView.typeface = getTypeface(500)
        binding.bar.titleView.textSize = 21f

        // With no extras, leftEar stays false and txTip1 keeps the text from the layout.
        intent.extras?.apply {
            leftEar = getBoolean("leftEar", false)
            // True means the right ear is done and the left ear is next. False means the reverse.
            binding.txTip1.text  = if (leftEar) {
                "右耳检测完成\n接下来检测左耳"
            }else {
                "左耳检测完成\n接下来检测右耳"
            }
        }
        initClick()
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            // The back arrow is ignored on purpose, so leaving the test goes only through the exit
            // dialog on the right.
            override fun onLeftClick(titleBar: TitleBar) {
            }

            override fun onTitleClick(titleBar: TitleBar) {
                // This only works in debug builds. A level of 50 becomes 100, and any other value
                // becomes 50. The value lives on AudioRecordDemo, so the change lasts after this
                // screen closes.
                if (isDebug(this@ProfessionalTestStart3Activity)) {
                    //切换噪音等级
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
            // leftEar is passed on unchanged, and finish removes this screen from the back stack
            // so Back cannot return to it.
            ProfessionalTestStart1Activity.startProfessionalTestStart1Activity(leftEar)
            finish()
        }
    }

    /**
     * Finishes on any ProfessionalTestStart2ActivityEvent, whatever its fields say.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeCurrentActiivty(e: ProfessionalTestStart2ActivityEvent) {
        finish()
    }

    /**
     * Stays false until initView reads the extras.
     */
    private var leftEar: Boolean = false

    companion object {
        /**
         * The "leftEar" key must match the one read in initView.
         */
        fun startProfessionalTestStart3Activity(leftEar: Boolean) {
            ActivityUtils.startActivity(
                bundleOf(
                    "leftEar" to leftEar
                ),
                ProfessionalTestStart3Activity::class.java
            )
        }
    }

    /**
     * These lifecycle overrides only log and then hand off to the parent.
     */
    override fun onPause() {
        Log.d(TAG, "onPause")
        super.onPause()
    }

    override fun onStop() {
        Log.d(TAG, "onStop")
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }

}
