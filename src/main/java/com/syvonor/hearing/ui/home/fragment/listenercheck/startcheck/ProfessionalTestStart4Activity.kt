/*
 * Shows the screen after both ears are tested, in one of two modes set by the needReCheck extra.
 * In re-check mode, two readings at the same frequency differed by 10 dB or more. In masking mode,
 * the left and right thresholds differed by 40 dB or more. In re-check mode both buttons post a
 * ProfessionalTestStart2ActivityEvent through EventBus and leave this screen open for others to
 * act on. In masking mode the buttons open either the masking test or the completion page, and
 * this screen finishes.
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
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestStart4Binding

/**
 * 左耳右耳完成
 */
class ProfessionalTestStart4Activity :
    ProfessionalTestStartParentActivity<ActivityProfessionalTestStart4Binding>() {
    override fun getViewBinding(): ActivityProfessionalTestStart4Binding {
        return ActivityProfessionalTestStart4Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setViewMarginTopBarStatue(binding.bar)
        binding.bar.titleView.typeface = getTypeface(500)
        binding.bar.titleView.textSize = 21f
        // initData has to run before setCurrentState, because the texts depend on needReCheck.
        initData()
        setCurrentState()
        initClick()
    }

    /**
     * Without extras, needReCheck stays false, which picks masking mode.
     */
    override fun initData() {
        intent.extras?.apply {
            needReCheck = getBoolean("needReCheck", false)
        }
    }

    private fun setCurrentState() {
        // The three texts are picked together, so the button labels always match the tip shown
        // above them.
        var topText = ""
        var mbt_nextText = ""
        var txTipText = ""
        if (needReCheck){
            topText = "检测显示在同一赫兹两次检测\n结果差值≥10dB\n建议重新检测以获得更加精准\n的检测结果"
            mbt_nextText = "重新检测"
            txTipText = "继续检测"
        }else {
            topText = "检测显示左右耳\n在同一赫兹阈值相差≥40dB\n建议迸衍掩蔽检测以获得\n更加精准的检测结果"
            mbt_nextText = "进行掩蔽检测"
            txTipText = "跳过"
        }

        binding.txTip1.text = topText
        binding.mbtnNext.text  = mbt_nextText
        binding.txTip.text = txTipText

    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            // The back arrow is ignored, so leaving the test goes only through the exit dialog.
            override fun onLeftClick(titleBar: TitleBar) {
            }

            override fun onTitleClick(titleBar: TitleBar) {
                // This is the same debug toggle as on the other test screens: a level of 50
                // becomes 100, and anything else becomes 50.
                if (isDebug(this@ProfessionalTestStart4Activity)) {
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

            // In re-check mode only the event is posted, with true. Nothing here finishes this
            // screen, so it stays until something else closes it. In masking mode the masking test
            // opens and this screen finishes.
            if (needReCheck) {
                EventBus.getDefault().post(ProfessionalTestStart2ActivityEvent(true))
            }else {
                ProfessionalTestStart2UrlActivity.startMaskingTestActivity()
                finish()
            }
        }

        // Continuing posts false and leaves this screen open; skipping the masking test posts an
        // event flagged goToOk and goes on to the completion page.
        binding.txTip.setOnGlobalSingleClickListener {
            if (needReCheck) {
                EventBus.getDefault().post(ProfessionalTestStart2ActivityEvent(false))
            }else {
                Log.d(TAG, "跳过")
                // A tap runs on the main thread. EventBus calls MAIN-mode subscribers from there
                // directly, so those screens react before the completion page starts.
                EventBus.getDefault().post(ProfessionalTestStart2ActivityEvent(goToOk = true))
                ProfessionalTestStartOkActivity.startProfessionalTestStartOkActivity()
                finish()
            }
        }
    }

    /**
     * Detaches all three click listeners before the parent tears down the screen.
     */
    override fun onDestroy() {
        binding.mbtnNext.setOnClickListener(null)
        binding.txTip.setOnClickListener(null)
        binding.bar.setOnTitleBarListener(null)
        super.onDestroy()
    }

    /**
     * False means masking mode.
     */
    private var needReCheck: Boolean = false

    companion object {
        /**
         * Called with no argument, the screen opens in masking mode.
         */
        fun startProfessionalTestStart4Activity(needReCheck: Boolean = false) {
            ActivityUtils.startActivity(
                bundleOf(
                    "needReCheck" to needReCheck
                ),
                ProfessionalTestStart4Activity::class.java
            )
        }
    }


}
