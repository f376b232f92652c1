/*
 * Binds a phone number to the account named by the launching intent's openId extra, using two
 * server calls. The get-code button checks the number, disables itself and asks
 * SendSmsCodePresenter for a code; an OK reply starts a 60-second countdown on the button, while a
 * failure or non-OK reply turns it back on. Confirm posts openId, mobile and code as JSON through
 * WxBindPhonePresenter behind a loading dialog. An OK bind reply saves the token and finishes with
 * RESULT_OK; the back arrow and back press finish with RESULT_CANCELED.
 */
package com.syvonor.hearing.ui.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.extend.showCenterToastShort
import com.syvonor.hearing.presenter.SendSmsCodePresenter
import com.syvonor.hearing.presenter.WxBindPhonePresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.RegisterResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.VerifyUtil
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityUpdateMobileBinding

class BindPhoneActivity : BaseActivity(), SendSmsCodePresenter.SendSmsCodeCallback,
    WxBindPhonePresenter.LoginCallback {

    private lateinit var binding: ActivityUpdateMobileBinding

    private val sendSmsCodePresenter = SendSmsCodePresenter()
    private val bindPhonePresenter = WxBindPhonePresenter()

    private var countDownTimer: ValueAnimator? = null
    /**
     * Countdown length in seconds; startCountDown runs from this value to 0 at 1000 ms per second,
     * so 60 gives a 60000 ms run.
     */
    private var countDownTime = 60

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        // The qualified super call runs SendSmsCodeCallback's default onFail. The SMS request is a
        // BaseRequest, so a failed code request re-enables the get-code button; other request
        // types leave it as it is.
        super<SendSmsCodePresenter.SendSmsCodeCallback>.onFail(presenter, msg, request)
        if (request is BaseRequest) {
            binding.btnGetCode.isEnabled = true
        }
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super<SendSmsCodePresenter.SendSmsCodeCallback>.onRequestBegin(presenter, request)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sendSmsCodePresenter.bindView(this)
        bindPhonePresenter.bindView(this)
        initTopBar()
        initClick()
        initView()
    }

    private fun initView() {
        updateStepView()
    }

    private fun updateStepView() {
        binding.tvTitle.text = "绑定手机号"
        // Puts the form in its starting state: linearPhone hidden, the phone field editable and
        // both fields empty.
        binding.linearPhone.visibility = View.INVISIBLE
        binding.etPhone.setText("")
        binding.etPhone.isEnabled = true
        binding.etCode.setText("")

    }

    private fun initClick() {
        binding.btnGetCode.setOnGlobalSingleClickListener {
            val mobile = binding.etPhone.text.toString().trim()
            if (VerifyUtil.isValidChinesePhone(mobile)) {
                // Disabled before sending to block repeat requests; onFail, a non-OK reply or the
                // end of the countdown turns it back on.
                binding.btnGetCode.isEnabled = false
                sendCode(mobile)
                binding.etCode.requestFocus()
            } else {
                showCenterToastShort("请输入正确的手机号")
            }
        }

        binding.btnConfirm.setOnGlobalSingleClickListener {
            val mobile = binding.etPhone.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            if (code.isEmpty()) {
                showCenterToastShort("请输入验证码")
                return@setOnGlobalSingleClickListener
            }
            showLoadingDialog("绑定中")


            // The JSON body holds openId from the launching intent's extra plus the trimmed mobile
            // and code.
            bindPhonePresenter.login(
                JsonUtils.generateJsonContentTypeRequestBody(
                    JsonUtils.toJson(
                        "openId", intent.getStringExtra("openId"),
                        "mobile", mobile,
                        "code", code
                    )
                )
            )
        }
    }

    //发送验证码
    private fun sendCode(mobile: String) {
        sendSmsCodePresenter.sendSmsCode(
            BaseRequest(
                mobile = mobile
            )
        )

    }

    /**
     * x秒倒计时
     */
    private fun startCountDown() {

        // Stops any running countdown first so two animators never write the button text at once.
        cancelCountDown()
        val animator = ValueAnimator.ofInt(countDownTime, 0).apply {
            duration = 1000L * countDownTime
            interpolator = LinearInterpolator()
            // With a linear interpolator the value drops about one per second: 15 s in, it reads
            // 45, shown as 45s后重新获取.
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.btnGetCode.text = "${value}s后重新获取"
            }

            addListener(object : AnimatorListenerAdapter() {
                // ValueAnimator.cancel also ends the animation, so this runs after a natural
                // finish and after cancelCountDown, restoring the button either way.
                override fun onAnimationEnd(animation: Animator) {
                    binding.btnGetCode.isEnabled = true
                    binding.btnGetCode.text = "获取验证码"
                }
            })
        }

        animator.start()
        countDownTimer = animator
    }

    // 取消倒计时
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun initTopBar() {

        binding.topbar.addLeftImageButton(
            R.mipmap.ic_back,
            R.id.bar_left
        ).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

    }

    override fun onSendCodeSuccess(data: BaseResponse) {
        // Only an OK reply starts the countdown; otherwise the button is re-enabled at once so the
        // user can retry.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            showCenterToastShort(data.msg.toString())
            startCountDown()
        } else {
            binding.btnGetCode.isEnabled = true
            data.msg?.let { showCenterToastShort(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
        sendSmsCodePresenter.unBindView()
        bindPhonePresenter.unBindView()
    }

    override fun onWxLoginSuccess(data: RegisterResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showShort("绑定成功")
            // The token goes under TOKEN in the default MMKV store before the activity finishes
            // with RESULT_OK.
            MMKV.defaultMMKV().putString("TOKEN", data.token)
            cancelCountDown()
            setResult(RESULT_OK)
            finish()
        } else {
            data.msg?.let { ToastUtils.showShort(it) }
        }
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        Log.d(TAG, "onRequestFinish: ${presenter is WxBindPhonePresenter}")

        // Only the bind request opens the loading dialog, so only its finish closes it.
        if (presenter is WxBindPhonePresenter) {
            dismissLoadingDialog()
        }
    }

    override fun onBackPressed() {
        // Marks the result as cancelled so the caller can tell that no phone was bound.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

}
