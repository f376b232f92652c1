/*
 * Lets the user reset a password with a phone number and SMS code. The get-code button checks the
 * phone number and sends it through SendSmsCodePresenter. An OK reply starts a 60-second countdown
 * on that button, while a non-OK reply or a failure re-enables it at once. The confirm button
 * checks the code and both password fields, then posts them as JSON through FindPassPresenter, and
 * an OK reply closes the screen. Both presenters are bound in onCreate and unbound in onDestroy,
 * where any running countdown is also cancelled.
 */
package com.syvonor.hearing.ui.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.extend.showCenterToastShort
import com.syvonor.hearing.presenter.FindPassPresenter
import com.syvonor.hearing.presenter.SendSmsCodePresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.PasswordValidator
import com.syvonor.hearing.util.VerifyUtil
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityForgetPassBinding

class FIndPassActivity : BaseActivity() ,
    SendSmsCodePresenter.SendSmsCodeCallback, FindPassPresenter.CallBack {

    private lateinit var binding: ActivityForgetPassBinding

    /**
     * Holds the countdown that is running, or null when none is. startCountDown and onDestroy
     * clear it through cancelCountDown.
     */
    private var countDownTimer: ValueAnimator? = null
    private val sendSmsCodePresenter: SendSmsCodePresenter = SendSmsCodePresenter()
    private val findPassPresenter: FindPassPresenter = FindPassPresenter()
    /**
     * Countdown length in seconds. It sets both the animator's start value and its duration.
     */
    private var countDownTime = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgetPassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sendSmsCodePresenter.bindView(this)
        findPassPresenter.bindView(this)
        initTopBar()
        initClick()
    }
    private fun initClick() {

        // ========== 获取验证码 ==========
        binding.btnGetCode.setOnGlobalSingleClickListener {
            val phone = binding.etPhone.text.toString().trim()

            if (VerifyUtil.isValidChinesePhone(phone)) {
                // The button is disabled before the request so repeated taps cannot send several
                // SMS requests. It is enabled again by a non-OK reply, by onFail, or when the
                // countdown ends.
                binding.btnGetCode.isEnabled = false
                sendCode(phone)
                binding.etCode.requestFocus()
            } else {
                showCenterToastShort("请输入正确的手机号")
            }
        }

        // ========== 重置密码 ==========
        binding.btnSure.setOnGlobalSingleClickListener {
            val phone = binding.etPhone.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            val password = binding.etPass.text.toString().trim()
            val againPass = binding.etPassAgain.text.toString().trim()

            // Only the code is checked here. The password rules are in validateInput, and the
            // phone number is not checked again on submit.
            if (code.isEmpty()) {
                showCenterToastShort("请输入验证码")
                return@setOnGlobalSingleClickListener
            }
            if (!validateInput()) return@setOnGlobalSingleClickListener

            // The trimmed values go into one JSON object under these four keys, so the confirm
            // password is sent as well as checked locally.
            val body = JsonUtils.generateJsonContentTypeRequestBody(
                JsonUtils.toJson(
                    "mobile", phone,
                    "code", code,
                    "password", password,
                    "confirmPassword",againPass
                )
            )
            findPassPresenter.find(body)
        }
    }

    /**
     * Returns false after showing the first failed check, in this order: empty password, empty
     * repeat, mismatch, then PasswordValidator.
     */
    private fun validateInput(): Boolean {
        // These checks read the trimmed text, the same values the request body sends.
        val password = binding.etPass.text.toString().trim()
        val passwordAgain = binding.etPassAgain.text.toString().trim()
        if (password.isEmpty()) {
            ToastUtils.showShort("请输入新密码")
            return false
        }
        if (passwordAgain.isEmpty()) {
            ToastUtils.showShort("请再次输入新密码")
            return false
        }
        if (password != passwordAgain) {
            ToastUtils.showShort("两次输入的密码不一致")
            return false
        }
        // Every reason PasswordValidator may reject the password leads to the same single toast.
        val result = PasswordValidator.validatePassword(password)
        if (!result.isValid) {
            ToastUtils.showShort("密码设置过于简单")
            return false
        }
        return true
    }

    private fun sendCode(phone: String) {
        sendSmsCodePresenter.sendSmsCode(BaseRequest(phone))
    }

    /** 启动获取验证码按钮的倒计时 */
    private fun startCountDown() {
        // Any earlier countdown is stopped first, so two animators never write the button text at
        // the same time.
        cancelCountDown()
        // Counts from 60 down to 0 over 60,000 ms with a linear interpolator. The value therefore
        // drops about one per second, and the label steps from "60s…" down to "0s…".
        countDownTimer = ValueAnimator.ofInt(countDownTime, 0).apply {
            duration = countDownTime * 1000L
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.btnGetCode.text = "${value}s后重新获取"
            }
            addListener(object : AnimatorListenerAdapter() {
                // ValueAnimator also calls onAnimationEnd after cancel(), so cancelling a running
                // countdown resets the button as well.
                override fun onAnimationEnd(animation: Animator) {
                    binding.btnGetCode.isEnabled = true
                    binding.btnGetCode.text = "获取验证码"
                }
            })
            start()
        }
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun initTopBar() {
        val topBar = binding.topbar
        topBar.addLeftImageButton(R.mipmap.ic_close, R.id.bar_left).setOnClickListener {
            finish()
        }

        topBar.setTitle("重置密码")
    }

    override fun onSendCodeSuccess(data: BaseResponse) {
        // This callback runs even when the server reports an error, so the reply code is compared
        // with the OK status. Only an OK reply starts the countdown; any other reply re-enables
        // the button at once.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()){
            showCenterToastShort(data.msg.toString())
            startCountDown()
        }else{
            binding.btnGetCode.isEnabled = true
            data.msg?.let { showCenterToastShort(it) }
        }
    }

    /**
     * A failure of the SMS request is recognised by its BaseRequest argument, the type sendCode
     * passes. Other failures leave the button state unchanged.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        if (request is BaseRequest) binding.btnGetCode.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
        sendSmsCodePresenter.unBindView()
        findPassPresenter.unBindView()
    }
    /**
     * This handles the reset reply. OK closes the screen, and any other code shows the server's
     * message while the form stays open.
     */
    override fun onSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()){
            ToastUtils.showShort("密码已重置")
            finish()
        }else{
            ToastUtils.showShort(data.msg)
        }
    }
}
