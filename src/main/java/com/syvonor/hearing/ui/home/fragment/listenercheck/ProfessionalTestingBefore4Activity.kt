/*
 * Collects the answers to a symptom questionnaire in the professional hearing test flow and passes
 * them to the next step. Each checkbox listener calls handleSymptomCheck or handleNoneOptionCheck,
 * which keep mSymptoms in step with the checked boxes and keep the none option apart from the
 * others. Checking a real symptom opens a warning dialog unless the screen was opened with from
 * equal to UploadCheck1Activity. The next button writes the joined codes into the request held
 * statically on ProfessionalTestingBefore1Activity, then starts ProfessionalTestingBefore5Activity
 * and passes from on.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import androidx.core.os.bundleOf

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.pxTodp
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestingBefore4Binding

/**
 * 专业检测前页面4
 */
class ProfessionalTestingBefore4Activity :
    ProfessionalTestFinishParentActivity<ActivityProfessionalTestingBefore4Binding>() {

    /**
     * Stays null when the intent has no extras, and null never equals UploadCheck1Activity, so the
     * warning dialog is then shown.
     */
    private var from: String? = null
    private var mSickDialog: DialogConfirmationNewView? = null
    /**
     * mutableSetOf keeps insertion order, so the joined string follows click order, not box order.
     * A box cannot be added twice.
     */
    private val mSymptoms = mutableSetOf<String>()

    /**
     * Codes written into the request's symptoms field, so each value must match what the receiving
     * side expects.
     */
    private companion object {
        const val SYMPTOM_CONGENITAL = "3" // 先天性耳聋
        const val SYMPTOM_SUDDEN_WORSEN = "4" // 突然明显加重
        const val SYMPTOM_EAR_DISCHARGE = "5" // 耳溢液
        const val SYMPTOM_DIZZINESS = "6" // 头晕
        const val SYMPTOM_SUDDEN_DEAF = "7" // 突发耳聋
        const val SYMPTOM_SURGERY = "8" // 手术史
        const val SYMPTOM_NONE = "9" // 无以上症状
    }

    override fun getViewBinding(): ActivityProfessionalTestingBefore4Binding {
        return ActivityProfessionalTestingBefore4Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        setViewMarginTopBarStatue(binding.bar)

        binding.bar.titleView.apply {
            typeface = getTypeface(500)
            textSize = 21f
        }

        // Sets the text from the full-width opening parenthesis to the end in a smaller size.
        // pxTodp converts the dimension, and the span's true flag reads it as dp.
        val tipText1 = SpannableString(getString(R.string.profressinaol_testing4_tip1))
        tipText1.setSpan(
            AbsoluteSizeSpan(
                pxTodp(this, resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_31sp)),
                true
            ),
            tipText1.indexOf("（"),
            tipText1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txT1.text = tipText1

        initData()
        initClick()
    }

    private fun initData() {
        intent.extras?.run {
            from = getString("from", "")!!
        }
    }

    private fun initClick() {
        // Left returns to the previous step. Right asks before leaving the whole flow.
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                showExitDialog()
            }
        })

        binding.rbtnT1.setOnCheckedChangeListener { _, isChecked ->
            handleSymptomCheck(SYMPTOM_CONGENITAL, isChecked, binding.rbtnT1.text.toString())
        }
        binding.rbtnT2.setOnCheckedChangeListener { _, isChecked ->
            handleSymptomCheck(SYMPTOM_SUDDEN_WORSEN, isChecked, binding.rbtnT2.text.toString())
        }
        binding.rbtnT3.setOnCheckedChangeListener { _, isChecked ->
            handleSymptomCheck(SYMPTOM_EAR_DISCHARGE, isChecked, binding.rbtnT3.text.toString())
        }
        binding.rbtnT4.setOnCheckedChangeListener { _, isChecked ->
            handleSymptomCheck(SYMPTOM_DIZZINESS, isChecked, binding.rbtnT4.text.toString())
        }
        binding.rbtnT5.setOnCheckedChangeListener { _, isChecked ->
            handleSymptomCheck(SYMPTOM_SUDDEN_DEAF, isChecked, binding.rbtnT5.text.toString())
        }
        binding.rbtnT6.setOnCheckedChangeListener { _, isChecked ->
            handleSymptomCheck(SYMPTOM_SURGERY, isChecked, binding.rbtnT6.text.toString())
        }
        // The none option has its own handler because checking it must clear every other box.
        binding.rbtnT7.setOnCheckedChangeListener { _, isChecked ->
            handleNoneOptionCheck(isChecked)
        }

        // An empty set means nothing is checked, so the flow stops here with a toast.
        binding.mbtnNext.setOnGlobalSingleClickListener {
            if (mSymptoms.isEmpty()) {
                ToastUtils.showShort("请填选问卷")
                return@setOnGlobalSingleClickListener
            }

            // For example, checking dizziness and then ear discharge gives "6,5".
            val symptoms = mSymptoms.joinToString(",")
            Log.d("ProfessionalTestingBefore4Activity", "Symptoms: $symptoms")
            Log.d(TAG, "昵称：${ProfessionalTestingBefore1Activity.mAddValuationRequest?.nickName}")
            // The request is a static on the first screen, so if it is null the answers are
            // dropped without an error and the next screen still opens.
            ProfessionalTestingBefore1Activity.mAddValuationRequest?.symptoms = symptoms
            // Reads from again from the intent instead of the field. The !! throws if the intent
            // has no extras.
            ActivityUtils.startActivity(
                bundleOf("from" to intent.extras?.getString("from", "")!!),
                ProfessionalTestingBefore5Activity::class.java
            )
        }
    }

    private fun handleSymptomCheck(symptomCode: String, isChecked: Boolean, symptomText: String) {
        if (isChecked) {
            // 如果选中了症状，确保"无以上症状"不被选中
            if (mSymptoms.contains(SYMPTOM_NONE)) {
                // Unchecking the box fires handleNoneOptionCheck(false), which already removes
                // SYMPTOM_NONE. The next line is then a no-op.
                binding.rbtnT7.isChecked = false
                mSymptoms.remove(SYMPTOM_NONE)
            }
            mSymptoms.add(symptomCode)
            // The warning shows on every check, so checking three symptoms shows it three times.
            if (from != "UploadCheck1Activity") {
                showSickDialog(symptomText)
            }
        } else {
            mSymptoms.remove(symptomCode)
        }
    }

    private fun handleNoneOptionCheck(isChecked: Boolean) {
        if (isChecked) {
            // 如果选择"无以上症状"，清空其他症状并只添加"无以上症状"
            clearAllSymptomOptions()
            mSymptoms.clear()
            mSymptoms.add(SYMPTOM_NONE)
        } else {
            mSymptoms.remove(SYMPTOM_NONE)
        }
    }

    private fun clearAllSymptomOptions() {
        // 清除所有症状选项的选中状态
        binding.rbtnT1.isChecked = false
        binding.rbtnT2.isChecked = false
        binding.rbtnT3.isChecked = false
        binding.rbtnT4.isChecked = false
        binding.rbtnT5.isChecked = false
        binding.rbtnT6.isChecked = false
    }

    /**
     * A new dialog replaces mSickDialog each time. Both buttons close the instance the field holds
     * at the moment of the click.
     */
    private fun showSickDialog(sickDes: String) {
        mSickDialog = DialogConfirmationNewView(
            this,
            null,
            DialogConfirmationNewViewBean(
                content = "${sickDes}将可能使你的听力检测结果不准确，所以我们很抱歉无法为您提供助听器推荐方面的服务。如果有任何不适，建议及时就医，以获得专业的诊断和治疗。",
                negativeButtonText = "继续检测",
                positiveButtonText = "回到主页"
            )
        ).apply {
            mInterface = object : DialogConfirmationNewViewInterface {
                override fun onCancleClick() {
                    DecorViewDialogHelper.removeDialog(this@ProfessionalTestingBefore4Activity, mSickDialog!!)
                }

                override fun onOkClick() {
                    DecorViewDialogHelper.removeDialog(this@ProfessionalTestingBefore4Activity, mSickDialog!!)
                    // Leaving goes through sendCloseActivity from the parent class instead of
                    // finish.
                    sendCloseActivity()
                }
            }
        }
        // Not cancelable, so the user must pick one of the two buttons to close it.
        DecorViewDialogHelper.showCustomDialog(this, mSickDialog!!, cancelable = false)
    }

    /**
     * Adds nothing to the parent's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
