/*
 * Runs a two-step phone number change: the user first proves they own the current number with an
 * SMS code, then enters a new number and code to bind it. The get-code button asks
 * SendSmsCodePresenter for a code and starts a countdown when that succeeds. The confirm button
 * sends the code to CheckMobilePresenter in step 1, or shows a confirmation dialog whose OK button
 * calls UpdateMobilePresenter in step 2. Presenter callbacks advance `step`, refresh the view, and
 * after a successful bind save the new number and close the screen. Presenters are bound in
 * onCreate and unbound in onDestroy.
 */
package com.syvonor.hearing.ui.my.setting

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.extend.showCenterToastShort
import com.syvonor.hearing.presenter.CheckMobilePresenter
import com.syvonor.hearing.presenter.SendSmsCodePresenter
import com.syvonor.hearing.presenter.UpdateMobilePresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.VerifyUtil
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityUpdateMobileBinding

class VerifyBindPhoneActivity : BaseActivity(), SendSmsCodePresenter.SendSmsCodeCallback,
    CheckMobilePresenter.Callback, UpdateMobilePresenter.Callback {
    private lateinit var binding: ActivityUpdateMobileBinding
    /**
     * Holds the running countdown animator so cancelCountDown can stop it. It is null when no
     * countdown runs.
     */
    private var countDownTimer: ValueAnimator? = null

    private var mDialog: DialogConfirmationNewView? = null

    private val sendSmsCodePresenter = SendSmsCodePresenter()
    private val checkMobilePresenter = CheckMobilePresenter()
    private val updateMobilePresenter = UpdateMobilePresenter()
    
    // 步骤标识：1-验证原手机号，2-绑定新手机号
    private var step = 1

    /**
     * Countdown length in seconds. 60 gives a 60000 ms animation that counts the button label down
     * from 60 to 0.
     */
    private var countDownTime: Int = 60

    // 已提交绑定请求的新手机号
    private var pendingNewMobile: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sendSmsCodePresenter.bindView(this)
        checkMobilePresenter.bindView(this)
        updateMobilePresenter.bindView(this)
        initTopBar()
        initClick()
        initView()
    }


    private fun initView() {
        updateStepView()
    }

    /**
     * Clearing both inputs when entering step 2 stops the verified old number and its code from
     * being resubmitted as the new ones.
     */
    private fun updateStepView() {
        if (step == 1) {
            // 第一步：验证原手机号
            binding.tvTitle.text = "原手机号验证"
            binding.linearPhone.visibility=View.VISIBLE
            binding.tvPhone.text = "${UserInfoManager.mobileInvisible}，完成手机验证。"

        } else {
            // 第二步：绑定新手机号
            binding.tvTitle.text = "新手机号绑定"
            binding.linearPhone.visibility=View.INVISIBLE
            binding.etPhone.setText("")
            binding.etCode.setText("")
        }
    }

    private fun initClick() {
        binding.btnGetCode.setOnGlobalSingleClickListener {
            val phone = binding.etPhone.text.toString().trim()
            // Format is checked before any request. In step 1 the number must also exactly equal
            // the stored UserInfoManager.mobile.
            if (VerifyUtil.isValidChinesePhone(phone)) {
                // 第一步时验证输入的手机号是否和当前用户绑定的手机号相同
                if (step == 1 && !TextUtils.equals(UserInfoManager.mobile, phone)) {
                    ToastUtils.showShort("验证失败，请检查手机号是否正确")
                    return@setOnGlobalSingleClickListener
                }
                
                // The button stays disabled until sending fails (a failed request, or
                // onSendCodeSuccess with a non-zero code) or the countdown ends.
                binding.btnGetCode.isEnabled = false
                sendCode(phone)
                // Focus moves to the code field as soon as the request is issued, before any reply
                // arrives.
                binding.etCode.requestFocus()
            } else {
                showCenterToastShort("请输入正确的手机号")
            }
        }
        binding.btnConfirm.setOnGlobalSingleClickListener {
            val phone = binding.etPhone.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            
            if (code.isEmpty()) {
                showCenterToastShort("请输入验证码")
                return@setOnGlobalSingleClickListener
            }
            
            // Step 1 only sends the check; the move to step 2 happens in onCheckSuccess and only
            // for an OK response.
            if (step == 1) {
                // 第一步：验证原手机号和验证码
                checkMobilePresenter.checkPhone(JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("oldMobile",phone,"code",code)))
            } else {
                // 第二步：绑定新手机号
                // 校验新手机号不能和原手机号相同
                if (TextUtils.equals(phone, UserInfoManager.mobile)) {
                    ToastUtils.showShort("新手机号不能和原手机号相同")
                    return@setOnGlobalSingleClickListener
                }
                // In step 2 the bind request is not sent here but from the dialog's OK button.
                showDialog(phone,code)
            }
        }


    }

    fun showDialog(phone:String,code:String){
        // The dialog is built once and reused, so its message keeps the UserInfoManager.mobile
        // value from the first time it is shown.
        if (mDialog == null) {
            mDialog = DialogConfirmationNewView(
                this,
                null,
                DialogConfirmationNewViewBean(
                    "更换绑定手机号",
                    null,
                    "当前绑定的手机号码为\n${UserInfoManager.mobile}",
                    cancelableOutside = false
                ),
                null,
                0,
                0,
            )
        }
        // The listener is replaced on every call so OK sends the phone and code from this click,
        // not the ones from the first show.
        mDialog?.mInterface = object : DialogConfirmationNewViewInterface {
            override fun onCancleClick() {

                DecorViewDialogHelper.removeDialog(this@VerifyBindPhoneActivity, mDialog!!)
            }

            override fun onOkClick() {
                DecorViewDialogHelper.removeDialog(this@VerifyBindPhoneActivity, mDialog!!)
                // Recorded before the request so onBindSuccess saves the number that was actually
                // submitted, even if the field changes meanwhile.
                pendingNewMobile = phone
                updateMobilePresenter.checkPhone(JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("newMobile",phone,"oldMobile",UserInfoManager.mobile.toString(),
                    "code",code )))
            }
        }
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialog!!)
    }

    private fun sendCode(phone: String) {
        // onFail recognises a BaseRequest as a failed SMS send.
        val request = BaseRequest(phone)
        sendSmsCodePresenter.sendSmsCode(request)
    }

    private fun startCountDown() {
        // Stops any earlier countdown so two animators never write the button text at once.
        cancelCountDown()
        // A linear run from 60 to 0 over 60000 ms lowers the value by about one per second. With
        // 25 s left, the label reads "25s后重新获取".
        val anim = ValueAnimator.ofInt(countDownTime, 0)
        anim.duration = countDownTime * 1000L
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { animation ->
            val secondsLeft = animation.animatedValue as Int
            binding.btnGetCode.text = "${secondsLeft}s后重新获取"
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            // ValueAnimator also calls onAnimationEnd after cancel(), so cancelCountDown likewise
            // re-enables the button and restores its label.
            override fun onAnimationEnd(animation: android.animation.Animator) {
                binding.btnGetCode.isEnabled = true
                binding.btnGetCode.text = "获取验证码"
            }
        })
        anim.start()
        countDownTimer = anim
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
    /*
        初始化TopBar
       */
    private fun initTopBar() {
        // common-topbar
        val leftBackBtn: ImageButton =
            binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
        leftBackBtn.setOnClickListener { finish() }

    }

    /**
     * On an OK code the button stays disabled and the countdown starts. It is re-enabled only when
     * the countdown ends or is cancelled.
     */
    override fun onSendCodeSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            showCenterToastShort("${data.msg}")
            startCountDown()
        } else {
            binding.btnGetCode.isEnabled = true
            data.msg?.let { showCenterToastShort(it) }
        }
    }

    /**
     * All three presenters report failures here. Only a BaseRequest, as built by sendCode,
     * re-enables the get-code button; other failures leave the screen unchanged.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        if (request is BaseRequest) binding.btnGetCode.isEnabled = true
    }

    override fun onCheckSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // Cancelling ends the step-1 countdown, which through onAnimationEnd re-enables the
            // get-code button so a code can be requested for the new number.
            cancelCountDown()
            step = 2
            updateStepView()
        } else {
            data.msg?.let { showCenterToastShort(it) }
        }
    }

    override fun onBindSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            showCenterToastShort("新手机号绑定成功")
            // Stops the countdown before the screen closes.
            cancelCountDown()
            // The number saved is the one sent in the bind request.
            UserInfoManager.updateMobile(pendingNewMobile ?: binding.etPhone.text.toString().trim())
            finish()
        } else {
            data.msg?.let { showCenterToastShort(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is cancelled so it does not go on updating this activity's views after
        // destruction.
        cancelCountDown()
        sendSmsCodePresenter.unBindView()
        checkMobilePresenter.unBindView()
        updateMobilePresenter.unBindView()
    }
}
