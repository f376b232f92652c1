/*
 * Second screen of a pre-test questionnaire. Two yes/no radio groups record whether the user is
 * unwell and whether they were recently in a loud place, each stored as 1 for yes and 2 for no. A
 * yes answer shows a non-cancelable advisory dialog unless "from" equals "UploadCheck1Activity";
 * that dialog's home button posts a FinishProfessionalTestingEvent. The next button needs both
 * answers. It copies them onto the request held by ProfessionalTestingBefore1Activity, then opens
 * ProfessionalTestingBefore3Activity with the same "from" extra.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.os.Handler
import android.util.Log
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.event.FinishProfessionalTestingEvent
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.MaterialConfirmationDialog
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestingBefore2Binding

class ProfessionalTestingBefore2Activity : ProfessionalTestFinishParentActivity<ActivityProfessionalTestingBefore2Binding>() {
    override fun getViewBinding(): ActivityProfessionalTestingBefore2Binding {
        return ActivityProfessionalTestingBefore2Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setViewMarginTopBarStatue(getBinding().bar)

        getBinding().radiioGroup1.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_20dp)
        getBinding().radiioGroup2.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_20dp)

        getBinding().bar.titleView.let {
            it.typeface = getTypeface(500)
            it.textSize = 21f
        }

        initClick()
        initData()
    }

    private fun initData() {
        // With no extras, from stays null. Null is not equal to "UploadCheck1Activity", so the
        // advisory dialogs still appear.
        intent.extras?.let {
            from = it.getString("from","")!!
        }
    }

    /**
     * Each answer is null until its group is chosen, then 1 or 2. The next button treats null as
     * unanswered.
     */
    private var mIsIll:Int? = null
    private var mIsInNoisy:Int? = null
    private var from:String? = null
    private fun initClick() {

        // The left title button only closes this screen. The right one opens the exit dialog
        // instead.
        getBinding().bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                showExitDialog()
            }
        })

        // RadioGroup reports -1 when its selection is cleared. That case returns early, so the
        // stored answer keeps its last value.
        getBinding().radiioGroup1.setOnCheckedChangeListener { radioGroup, id ->
            if (id==-1) return@setOnCheckedChangeListener
            // Any checked id other than rbtnYes maps to 2. The dialog does not hold back the
            // answer: mIsIll becomes 1 as soon as yes is checked, whichever dialog button is
            // pressed later.
            val isIll = if (id==getBinding().rbtnYes.id){
                if (from != "UploadCheck1Activity"){
                    MaterialConfirmationDialog.Builder(this)
                        .setTitle("建议等待健康状况改善后再\n进行测试以获得更准确的结果")
                        .setContent("患有过敏、感冒、耳朵感染或鼻窦\n问题时进行测试可能会影响结果")
                        .setContentColor(uni.UNIBC9BF5E.R.color.color_ff2a82e4)
                        .setNegativeButton("继续检测") {}
                        .setPositiveButton("回到主页") {
                            // The finish event is posted 50 ms later on the main looper, not
                            // directly inside the button callback.
                            Handler(mainLooper).postDelayed({
                                EventBus.getDefault().post(FinishProfessionalTestingEvent())
                            }, 50)

                        }
                        .setCancelableOutside(false)
                        .setCancelable(false)
                        .build()
                        .showDialog(this)
                }
                1
            }else 2
            mIsIll = isIll
        }
        getBinding().radiioGroup2.setOnCheckedChangeListener { radioGroup, id ->
            if (id==-1) return@setOnCheckedChangeListener
            // Follows the same mapping as the first group: rbtnYes2 gives 1, any other id gives 2.
            val isInNoisy = if (id==getBinding().rbtnYes2.id){
                if (from != "UploadCheck1Activity"){

                    MaterialConfirmationDialog.Builder(this)
                        .setTitle("建议在离开高音量环境24小时后\n再进行测试以获得更准确的结果")
                        .setContent("在过去24小时内曾处于高音量环境\n可能会暂时影响你的听力")
                        .setContentColor(uni.UNIBC9BF5E.R.color.color_ff2a82e4)
                        .setNegativeButton("继续检测") {}
                        .setPositiveButton("回到主页") {
                            Handler(mainLooper).postDelayed({
                                EventBus.getDefault().post(FinishProfessionalTestingEvent())
                            }, 50)
                        }
                        .setCancelableOutside(false)
                        .setCancelable(false)
                        .build()
                        .showDialog(this)

                }


                1
            }else 2
            mIsInNoisy = isInNoisy
        }


        getBinding().mbtnNext.setOnGlobalSingleClickListener {
            // Both answers must be non-null. If either group was never chosen, a toast asks the
            // user to complete the questionnaire.
            if (mIsIll!=null && mIsInNoisy!=null){
                Log.d(TAG,"昵称：${ProfessionalTestingBefore1Activity.mAddValuationRequest?.nickName}")
                // If the shared request is null, the answers are not saved. Navigation to the next
                // screen still happens.
                ProfessionalTestingBefore1Activity.mAddValuationRequest?.apply {
                    isInNoisy = mIsInNoisy
                    isIll = mIsIll
                }
                // The origin is read again from this intent's extras and forwarded, so later
                // screens see the same "from" value.
                ActivityUtils.startActivity(
                    bundleOf(
                        "from" to intent.extras?.getString("from","")!!
                    ),
                    ProfessionalTestingBefore3Activity::class.java
                )

            }else{
                ToastUtils.showShort("请填写所有问卷")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
