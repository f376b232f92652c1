/*
 * First post-test questionnaire screen: it collects a wired mode, one or more earphone categories
 * and one or more charging styles. It hands them, as an AddQuestionnaireRequest, to
 * ProfessionalTestAfter2Activity together with the audiogram id. That id arrives in the bundle
 * built by startProfessionalTestAfter1Activity and is read in initData. Checkbox and radio
 * listeners keep the three fields in step with the UI. EventBus events either close the screen
 * (CompleteCompareEvent) or reset every answer (ReRecommandProducts), so the same instance can be
 * filled in again.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck

import android.util.Log

import androidx.core.os.bundleOf

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.event.CompleteCompareEvent
import com.syvonor.hearing.event.ReRecommandProducts
import com.syvonor.hearing.request.AddQuestionnaireRequest
import com.syvonor.hearing.util.text.getTypeface

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestAfter1Binding

class ProfessionalTestAfter1Activity : ProfessionalTestAfter1ParentActivity<ActivityProfessionalTestAfter1Binding>() {


    private var audiogramId: String? = null //试听报告ID

    private var isWiredModel: Int?= null // 是否需要耳机模式
    /**
     * mutableSetOf keeps insertion order and ignores repeats, so checking rbtnT3 and then rbtnT1
     * produces "1,7" on submit.
     */
    private var catalogId = mutableSetOf<String>() // 耳机品类，支持多选
    private var chargingStyle = mutableSetOf<String>() // 充电风格，支持多选

    companion object {
        // The audiogram id is stored under the "audiogramId" key, which is the key initData reads
        // back.
        fun startProfessionalTestAfter1Activity(audiogramId: String) {
            ActivityUtils.startActivity(bundleOf("audiogramId" to audiogramId), ProfessionalTestAfter1Activity::class.java)
        }
    }


    override fun getViewBinding() = ActivityProfessionalTestAfter1Binding.inflate(layoutInflater)

    override fun initView() {
        // This override replaces the parent's initView without calling super, so registration
        // happens here. The parent's onDestroy unregisters it.
        EventBus.getDefault().register(this)
        setViewMarginTopBarStatue(binding.bar)
        //设置标题栏文字字体和大小
        val titleView = binding.bar.titleView
        titleView.typeface = getTypeface(500)
        titleView.textSize = 21f

        initData()
        initClick()
    }

    private fun initData() {
        // A missing extra leaves audiogramId null, and it is then passed on as an empty string.
        intent?.extras?.let { bundle ->
            audiogramId = bundle.getString("audiogramId")
        }
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                showExitDialog()
            }

        })

        binding.mbtnNext.setOnGlobalSingleClickListener {
            // All three questions must be answered: a wired mode, at least one category and at
            // least one charging style.
            if (isWiredModel != null && catalogId.isNotEmpty() && chargingStyle.isNotEmpty()) {
                val request =
                    AddQuestionnaireRequest(
                        isWiredModel = isWiredModel,
                        catalogId = catalogId.joinToString(","),
                        chargingStyle = chargingStyle.joinToString(",")
                    )
                ProfessionalTestAfter2Activity.startProfessionalTestAfter2Activity(
                    audiogramId ?: "",
                    request
                )
            } else {
                ToastUtils.showShort("请填写所有问卷")
            }
        }
        // Each category box adds or removes its own code: rbtnT1 is "7", rbtnT2 is "5" and rbtnT3
        // is "1".
        binding.rbtnT1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                catalogId!!.add("7")
            } else {
                catalogId!!.remove("7")
            }
        }
        binding.rbtnT2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                catalogId!!.add("5")
            } else {
                catalogId!!.remove("5")
            }
        }
        binding.rbtnT3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                catalogId!!.add("1")
            } else {
                catalogId!!.remove("1")
            }
        }

        // Charging boxes map rbtn2T1 to "1" and rbtn2T2 to "2".
        binding.rbtn2T1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                chargingStyle!!.add("1")
            } else {
                chargingStyle!!.remove("1")
            }
        }
        binding.rbtn2T2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                chargingStyle!!.add("2")
            } else {
                chargingStyle!!.remove("2")
            }
        }



        binding.radiioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != -1) {
                when (checkedId) {
                    binding.rbtn31.id -> {
                        isWiredModel = 1
                    }
                    binding.rbtn32.id -> {
                        isWiredModel = 2
                    }
                    binding.rbtn33.id -> {
                        isWiredModel = 3
                    }
                    else -> {
                        // Unmatched ids fall back to 3, the same value rbtn33 gives.
                        isWiredModel = 3
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close(event: CompleteCompareEvent) {
        // The screen closes when the comparison flow reports completion.
        Log.d(TAG, "CompleteCompareEvent finish")
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearData(event: ReRecommandProducts) {
        // Unchecking the boxes also fires their listeners, which remove the codes. The clear calls
        // that follow empty the sets whatever the listeners did.
        binding.radiioGroup.clearCheck()
        isWiredModel = null
        binding.rbtn2T2.setChecked(false)
        binding.rbtn2T1.setChecked(false)
        chargingStyle!!.clear()
        binding.rbtnT2.setChecked(false)
        binding.rbtnT1.setChecked(false)
        binding.rbtnT3.setChecked(false)
        catalogId!!.clear()
    }

    /**
     * This only delegates to the parent, which unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
    }


}
