/*
 * Collects a nickname, a sex and an age range before a professional hearing test. When all three
 * are set, it stores them in the companion AddValuationRequest and opens
 * ProfessionalTestingBefore2Activity, forwarding the "from" extra. On start, initView clears the
 * cached request and the shared sync response in ProfessionalTestStart2UrlActivity, then initData
 * chooses the bridge implementation from "from". A second route runs through inputData: an
 * InputGetHearingSyncListResponseEvent stores the response and its initialValuationId statically,
 * calls mImpl.immediatelyGo() and closes this screen.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.bridge.ListenerCheckBeforeBridgeInterface
import com.syvonor.hearing.bridge.listener_check.before.ListenerCheckBeforeCheckImpl
import com.syvonor.hearing.bridge.listener_check.before.ListenerCheckBeforeUploadImpl
import com.syvonor.hearing.event.InputGetHearingSyncListResponseEvent
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.request.AddValuationRequest
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck.ProfessionalTestStart2UrlActivity
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.syvonor.hearing.view.ProfressionalTestInfoRecordDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestingBefore1Binding

class ProfessionalTestingBefore1Activity : ProfessionalTestFinishParentActivity<ActivityProfessionalTestingBefore1Binding>() {
    override fun getViewBinding(): ActivityProfessionalTestingBefore1Binding {
        return ActivityProfessionalTestingBefore1Binding.inflate(layoutInflater)
    }

    /**
     * nickName is kept current by the text watcher, while sex ("1" or "2") and age ("1" to "3")
     * are set by the radio listeners. Each stays null until chosen.
     */
    private var nickName: String? = null
    private var sex: String? = null
    private var age: String? = null
    /**
     * agePlub becomes true only when the first age option is picked outside the upload flow.
     * Choosing the second or third option sets it back to false.
     */
    private var agePlub = false

    companion object {
        /**
         * The request lives in the companion object, so it outlives this activity instance and can
         * be read statically. It is nulled in initView so that a request from an earlier run is
         * not left behind.
         */
        var mAddValuationRequest: AddValuationRequest? = null//临时缓存指标
    }

    /**
     * mImpl is assigned in initData. If inputData ran before initView, reading it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mImpl: ListenerCheckBeforeBridgeInterface
    private var from: String? = null //来源
    override fun initView() {
        super.initView()
        binding.bar.setViewMarginTopBarStatue()
        // The reset must happen on every start, because the request is only rebuilt when the next
        // button passes validation.
        mAddValuationRequest = null //置空指标

        //设置顶部标题加粗并且扩大
        binding.bar.titleView.apply {
            typeface = getTypeface(500)
            textSize = 21f
        }

        binding.radiioGroup.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_20dp)
        binding.textInputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Example: pasting 13 characters deletes positions 10 to 12, leaving 10. That edit
                // fires this watcher again, and the second pass sees length 10 and only updates
                // nickName.
                if (s != null && s.length > 10) {
                    s.delete(10, s.length)
                    ToastUtils.showShort("姓名不能超过10个字")
                }
                nickName = s.toString()
                changeNextBtnState()
            }
        })
        initData()
        initClick()
    }

    //初始化数据
    private fun initData() {
        // The shared response is cleared so that only an event received during this screen's
        // lifetime fills it.
        ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse = null //置空数据
        //来源管理
        intent?.extras?.let { bundle ->
            bundle.getString("from", "").let {
                from = it
            }
        }
        // The exact string "UploadCheck1Activity" selects the upload bridge, and it also
        // suppresses the age dialog further down.
        mImpl = if (from == "UploadCheck1Activity") {
            ListenerCheckBeforeUploadImpl()
        } else {
            ListenerCheckBeforeCheckImpl()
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
            val nickName = binding.textInputEdit.text.toString()
            // Validation reads the field's current text rather than the cached nickName, and it
            // requires both radio groups to have a selection.
            if (nickName.isEmpty() || sex == null || age == null) {
                showBottomToastShort( "请填写所有问卷")
                Log.d(TAG, "点击了。。。。")
                return@setOnGlobalSingleClickListener
            }

            // The request is rebuilt on each valid tap, so going back and changing answers
            // replaces the earlier one.
            mAddValuationRequest = AddValuationRequest(
                ageRange = age,
                sex = sex,
                nickName = nickName
            )
            // Forwarding "from" lets the next screen see the same source value.
            ActivityUtils.startActivity(
                bundleOf("from" to from),
                ProfessionalTestingBefore2Activity::class.java )
        }
        binding.radiioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            when(checkedId){
                binding.rbtnBoy.id -> sex = "1"
                binding.rbtnGirl.id -> sex = "2"
            }
            changeNextBtnState()
        }
        binding.radiioGroup2.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            when(checkedId){
                binding.rbtnAge1.id -> {
                    // In the non-upload flow, picking the first age option shows a non-cancelable
                    // notice whose only button calls sendCloseActivity. age is still set to "1" in
                    // both flows.
                    if (from != "UploadCheck1Activity") {
                        MaterialConfirmationDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setContent("根据儿童听力检测规范，0-8岁婴幼儿的听力评估需在专业医疗机构进行，通过耳声发射(OAE)、脑干诱发电位(ABR)、声阻抗、多频稳态等客观听力检查，以及视觉强化测听(VRA)、游戏测听等行为测听。\n若您的孩子在此年龄段，建议前往医院或专业的听力中心完成检查，以确保结果准确性。\n日常生活中，可观察孩子对声音的反应(如转头寻找声源、语言发育等)，若有疑虑请及时就医。")
                            .setContentSize(cn.garnotia.commonsize.R.dimen.normal_34sp)
                            .setContentGravity(Gravity.START)
                            .setPositiveButton("确定"){
                                sendCloseActivity()
                            }.setNativeGone()
                            .setCancelableOutside(false)
                            .setCancelable(false)
                            .build()
                            .showDialog(this)
                        agePlub = true
                    }
                    age = "1"
                }
                binding.rbtnAge2.id -> {
                    agePlub = false
                    age = "2"
                }
                binding.rbtnAge3.id -> {
                    agePlub = false
                    age = "3"
                }
            }
            changeNextBtnState()
        }

        //输入框点击
        binding.txInput.setOnGlobalSingleClickListener {
            // The record dialog is the entry point for the event handled by inputData.
            ProfressionalTestInfoRecordDialog(this).show()
        }
    }

    /**
     * 输入记录是否输入完毕，并确认检测框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun inputData(data: InputGetHearingSyncListResponseEvent){
        // The response and its id are written to ProfessionalTestStart2UrlActivity's static fields
        // before immediatelyGo runs. The !! on the next line throws if the event carries null
        // data.
        ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse = data.data //记录最新的
        ProfessionalTestStart2UrlActivity.initialValuationId = ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse!!.initialValuationId.toString()
        //直接执行检测结束逻辑
        mImpl.immediatelyGo()
        Log.d(TAG, "mImpl.initialValuationId:${ProfessionalTestStart2UrlActivity.initialValuationId}")
        // The screen closes after the bridge call, so this route never reaches
        // ProfessionalTestingBefore2Activity.
        finish()
    }

    private fun changeNextBtnState() {
    }

    override fun onDestroy() {
        Log.d("ProfessionalTestingBefore1Activity", "onDestroy")
        super.onDestroy()
    }


}
