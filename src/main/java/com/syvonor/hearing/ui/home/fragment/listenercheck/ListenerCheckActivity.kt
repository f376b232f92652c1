/*
 * Hosts the listener-check hub screen: setup first resets the test state shared through
 * ProfessionalTestStart2UrlActivity, styles the title bar, and wires three cards to the
 * professional test, upload and record-list screens. A GetSpecialByUserIdPresenter is created and
 * bound to this activity, and when the launching intent carries extras it requests data for the
 * stored user id. Its success callback only shows a toast for response codes outside the two OK
 * codes. The presenter is unbound in onDestroy.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.presenter.GetSpecialByUserIdPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.recordlist.ProfessionalTestRecordListActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck.ProfessionalTestStart2UrlActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.upload_check.UploadCheck1Activity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.text.getTypeface
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.ActivityListenerCheckBinding

class ListenerCheckActivity : BaseNewActivity<ActivityListenerCheckBinding>(), GetSpecialByUserIdPresenter.Callback {
    private var mGetSpecialByUserIdPresenter: GetSpecialByUserIdPresenter? = null

    /**
     * Each call inflates a fresh binding, so it is not a cached instance.
     */
    override fun getViewBinding(): ActivityListenerCheckBinding =
        ActivityListenerCheckBinding.inflate(layoutInflater)

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        //清空数据
        clearListenerCheckData()

        binding.bar.titleView.run {
            typeface = getTypeface(500)
            textSize = 21f
        }

        mGetSpecialByUserIdPresenter = GetSpecialByUserIdPresenter()
        mGetSpecialByUserIdPresenter!!.bindView(this)

        // Only the presence of extras is checked; their contents are not read, and the user id
        // comes from the MMKV key "UID", defaulting to an empty string.
        val bundle = intent.extras
        if (bundle != null) {
            mGetSpecialByUserIdPresenter!!.getSpecialByUserId(
                    BaseRequest(MMKV.defaultMMKV().getString("UID", "")!!)
            )
        }

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {

            }
        })

        binding.cardCheck.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(ProfessionalTestingActivity::class.java)
        }

        binding.cardUpload.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(UploadCheck1Activity::class.java)
        }

        binding.cardFile.setOnGlobalSingleClickListener {
            ProfessionalTestRecordListActivity.startProfessionalTestRecordListActivity()
        }
    }

    /**
     * These members are reached through the class name, so they outlive any single activity
     * instance; clearing them here means a new check never starts with a previous run's sync
     * response, valuation id or ear results.
     */
    private fun clearListenerCheckData(){
        ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse = null
        ProfessionalTestStart2UrlActivity.initialValuationId = null
        ProfessionalTestStart2UrlActivity.clearEarResults()
    }

    /**
     * A response whose code matches either OK code is ignored here, so nothing from it is used on
     * this screen.
     */
    override fun onGetSpecialByUserIdSuccess(data: BaseResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * The ?. covers a presenter that initView never created; unbinding happens before the
     * superclass teardown.
     */
    override fun onDestroy() {
        mGetSpecialByUserIdPresenter?.unBindView()
        super.onDestroy()
    }

}
