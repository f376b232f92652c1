/*
 * Final step of the pre-test questionnaire: it collects which ear is better and whether the user
 * has tinnitus, then writes those answers and the stored user id onto the request held statically
 * by ProfessionalTestingBefore1Activity. It submits that request through AddValuationPresenter.
 * The presenter calls back into onAddValuationSuccess, which saves the returned id on
 * ProfessionalTestStart2UrlActivity and opens the next screen, picked by the "from" extra read in
 * initData. Nothing is submitted until the radio listeners have set both answers.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.util.Log

import androidx.core.os.bundleOf

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.presenter.AddValuationPresenter
import com.syvonor.hearing.response.baseresponse.BaseSimpleResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck.ProfessionalTestStart2UrlActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.upload_check.UploadCheckLeftEarActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import com.tencent.mmkv.MMKV

import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestingBefore5Binding

class ProfessionalTestingBefore5Activity : ProfessionalTestFinishParentActivity<ActivityProfessionalTestingBefore5Binding>(),
    AddValuationPresenter.Callback {

    /**
     * Caller tag taken from the intent extras. It stays empty when the extra is absent, and an
     * empty tag sends a successful submit to ProfessionalTestBeforeKnow1Activity.
     */
    private var from = ""

    private var mAddValuationPresenter: AddValuationPresenter? = null //添加/编辑前测初评

    private var mIsTinnitus: Int? = null //是否有耳鸣：1有 2无
    private var mBetterEar: Int? = null //最好的耳朵


    override fun getViewBinding() = ActivityProfessionalTestingBefore5Binding.inflate(layoutInflater)


    override fun initView() {
        super.initView()
        setViewMarginTopBarStatue(binding.bar)
        //设置标题栏文字字体和大小
        val titleView = binding.bar.titleView
        titleView.typeface = getTypeface(500)
        titleView.textSize = 21f

        initData()
        initClick()
    }

    private fun initData() {
        intent.extras?.let { bundle ->
            from = bundle.getString("from", "")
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

        binding.radiioGroup1.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != -1) {
                // rbtn1 maps to 1 and rbtn2 maps to 2. Every other checked id maps to 3.
                mBetterEar = when (checkedId) {
                    binding.rbtn1.id -> {
                        1
                    }
                    binding.rbtn2.id -> {
                        2
                    }
                    else -> {
                        3
                    }
                }
            }
        }

        binding.radiioGroup2.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != -1) {
                // Only rbtnYes2 means 1, and any other checked button counts as 2.
                mIsTinnitus = when (checkedId) {
                    binding.rbtnYes2.id -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
            }
        }

        binding.mbtnNext.setOnGlobalSingleClickListener {
            // Both answers are required. Otherwise only a toast is shown and no request is sent.
            if (mIsTinnitus != null && mBetterEar != null) {
                // The presenter is created and bound once, on the first valid click, and is reused
                // on later clicks. onDestroy unbinds it.
                if (mAddValuationPresenter == null) {
                    mAddValuationPresenter = AddValuationPresenter().apply {
                        bindView(this@ProfessionalTestingBefore5Activity)
                    }
                }
                val uid = MMKV.defaultMMKV().getString("UID", "")
                Log.d(TAG, "昵称：${ProfessionalTestingBefore1Activity.mAddValuationRequest?.nickName}")
                // If the shared request is null, this block and the submit below are both skipped,
                // and no toast is shown.
                ProfessionalTestingBefore1Activity.mAddValuationRequest?.apply {
                    ageGroup = ageRange
                    userId = uid!!
                    isTinnitus = mIsTinnitus
                    betterEar = mBetterEar
                }
                // Only in debug builds, the filled request is checked for null fields before it is
                // sent.
                if (isDebug(this)) ProfessionalTestingBefore1Activity.mAddValuationRequest?.checkNullFields()
                ProfessionalTestingBefore1Activity.mAddValuationRequest?.let {
                    mAddValuationPresenter!!.addValuation(it)
                }
            } else {
                ToastUtils.showShort("请填选所有问卷")
            }
        }
    }


    /**
     * 添加/编辑前测初评 成功 的响应数据
     */
    override fun onAddValuationSuccess(data: BaseSimpleResponse) {
        data.apply {
            // Two status codes count as success. Any other code shows the server's msg as a toast.
            when (code) {
                HttpStatus.HTTP_STATUS_OK.getCode(), HttpStatus.HTTP_STATUS_200.getCode() -> {
                    this.data?.apply {
                        // The id is stored as text after toInt, so a value that converts to 12 is
                        // kept as "12". Later screens read it from this static field.
                        ProfessionalTestStart2UrlActivity.initialValuationId = this.toInt().toString()
                        val bundle = bundleOf()
                        // Only the exact tag "UploadCheck1Activity" leads to the left-ear upload
                        // screen. Both targets get an empty bundle, and this activity does not
                        // finish itself.
                        if (from == "UploadCheck1Activity") {
                            ActivityUtils.startActivity(bundle, UploadCheckLeftEarActivity::class.java)
                        } else {
                            ActivityUtils.startActivity(bundle, ProfessionalTestBeforeKnow1Activity::class.java)
                        }
                    } ?: run {
                        ToastUtils.showShort("返回的测前初评ID是空的")
                    }
                }
                else -> {
                    ToastUtils.showShort(msg)
                }
            }
        }

    }


    override fun onDestroy() {
        // The presenter is unbound only if a valid submit created it; otherwise the null-safe call
        // does nothing.
        mAddValuationPresenter?.unBindView()
        super.onDestroy()
    }


}
