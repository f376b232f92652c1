/*
 * Collects two questionnaire answers, when the hearing drop happened and what caused it, as
 * numeric codes and stores them on the shared request held by ProfessionalTestingBefore1Activity
 * before opening step 4. Answers are tracked in two nullable fields set by the radio group
 * listeners, and the Next button refuses to continue until both are set. The "from" extra read in
 * initData decides whether the two recent-drop options raise a blocking dialog, and it is
 * forwarded unchanged to the next screen.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.pxTodp
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.event.FinishProfessionalTestingEvent
import com.syvonor.hearing.ui.home.fragment.listenercheck.ProfessionalTestingBefore1Activity.Companion.mAddValuationRequest
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.MaterialConfirmationDialog
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestingBefore3Binding

class ProfessionalTestingBefore3Activity :
    ProfessionalTestFinishParentActivity<ActivityProfessionalTestingBefore3Binding>() {
    /**
     * Origin screen name from the "from" extra; it stays empty when the intent carries no extras.
     */
    private var from = ""
    /**
     * Code of the chosen time option, 1 to 5; null means the first question is still unanswered.
     */
    private var mHearingReduceTime: Int? = null
    /**
     * Code of the chosen cause option, 1 to 5; null means the second question is unanswered.
     */
    private var mHearingLossCause: Int? = null
    override fun getViewBinding() = ActivityProfessionalTestingBefore3Binding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setViewMarginTopBarStatue(binding.bar)
        binding.radiioGroup1.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_20dp)
        binding.radiioGroup2.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_20dp)
        binding.bar.titleView.typeface = getTypeface(500)
        binding.bar.titleView.textSize = 21f
        val spannableString = SpannableString(getString(R.string.profressinaol_testing3_tip1))
        // Text from the full-width opening parenthesis onwards is shown in a different size
        val index = spannableString.indexOf("（")
        spannableString.setSpan(
            AbsoluteSizeSpan(
                pxTodp(this, resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_31sp)),
                true
            ),
            index,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txT1.text = spannableString
        // initData must run before any radio click so that the dialog check in the first group
        // sees the real origin.
        initData()
        initClick()
    }

    private fun initData() {
        intent.extras?.let {
            from = it.getString("from", "")
        }
    }

    private fun initClick() {
        val activity = this
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                showExitDialog()
            }

        })

        // A checkedId of -1 comes from a cleared selection; it is ignored so the last chosen code
        // is kept.
        binding.radiioGroup1.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            // Each button maps to a fixed code, e.g. rbtnT3 gives 3; any id not listed falls to 5.
            mHearingReduceTime = when (checkedId) {
                binding.rbtnT1.id -> {
                    // The warning dialog appears only when the user did not come from
                    // UploadCheck1Activity; the code 1 is stored in both cases, whichever dialog
                    // button is pressed.
                    if (from != "UploadCheck1Activity") {
                        MaterialConfirmationDialog.Builder(activity)
                            .setTitle("突发听力下降72小时内请立即就\n医，无法提供助听器推荐建议")
                            .setNegativeButton("继续检测") {
                            }
                            .setPositiveButton("回到主页") {
                                // The finish event is posted 50 ms later on the main looper, so it
                                // is delivered after this click callback has returned; the event's
                                // subscribers decide what closes.
                                Handler(activity.mainLooper).postDelayed({
                                    EventBus.getDefault()
                                        .post(FinishProfessionalTestingEvent())
                                }, 50)

                            }
                            .setCancelableOutside(false)
                            .setCancelable(false)
                            .build()
                            .showDialog(activity)
                    }
                    1
                }
                // Same flow as the first option, with a different message and the code 2.
                binding.rbtnT2.id -> {
                    if (from != "UploadCheck1Activity") {
                        MaterialConfirmationDialog.Builder(activity)
                            .setTitle("3个月内听力下降需先完成医学诊断，暂无法提供助听器建议，请及时至医院耳科就诊")
                            .setNegativeButton("继续检测") {
                            }
                            .setPositiveButton("回到主页") {
                                Handler(activity.mainLooper).postDelayed({
                                    EventBus.getDefault()
                                        .post(FinishProfessionalTestingEvent())
                                }, 50)

                            }
                            .setCancelableOutside(false)
                            .setCancelable(false)
                            .build()
                            .showDialog(activity)
                    }
                    2
                }
                binding.rbtnT3.id -> 3
                binding.rbtnT4.id -> 4
                else -> 5
            }
            changeNextBtnState()

        }

        binding.radiioGroup2.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            // Cause codes follow the same layout: C1 to C4 give 1 to 4, and any other id gives 5.
            mHearingLossCause = when (checkedId) {
                binding.rbtnC1.id -> 1
                binding.rbtnC2.id -> 2
                binding.rbtnC3.id -> 3
                binding.rbtnC4.id -> 4
                else -> 5
            }


            changeNextBtnState()

        }

        binding.mbtnNext.setOnGlobalSingleClickListener {
            // Both questions must be answered; the toast asks the user to fill in the whole
            // questionnaire and the screen stays open.
            if (mHearingLossCause == null || mHearingReduceTime == null) {
                ToastUtils.showShort("请填写所有问卷")
                return@setOnGlobalSingleClickListener
            }
            Log.d(TAG, "昵称：${mAddValuationRequest?.nickName}")
            // Answers are written into the shared request object; if it is null they are dropped,
            // but the next screen still opens.
            mAddValuationRequest?.apply {
                hearingLossCause = mHearingLossCause
                hearingReduceTime = mHearingReduceTime
            }

            // The original "from" value is passed on so that step 4 receives the same origin as
            // this screen.
            ActivityUtils.startActivity(
                bundleOf("from" to intent.extras?.getString("from", "")!!),
                ProfessionalTestingBefore4Activity::class.java
            )
        }
    }


    private fun changeNextBtnState() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
