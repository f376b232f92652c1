/*
 * Runs the phone-number login screen. It checks the input, sends the request through one of five
 * presenters bound to this activity, and acts on their callbacks. Code login and password login
 * both end in onTokenResult, but a code login that fails is first retried as a registration with
 * the same phone and code. A successful token reply stores the token and fetches the profile, and
 * that reply picks the next screen and closes this one. Three booleans read by the click handlers
 * hold the agreement tick, the login mode and the password visibility.
 */
package com.syvonor.hearing.ui.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MainActivity
import com.syvonor.hearing.Constant
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.extend.showCenterToastShort
import com.syvonor.hearing.presenter.LoginByPassPresenter
import com.syvonor.hearing.presenter.LoginPresenter
import com.syvonor.hearing.presenter.RegisterPresenter
import com.syvonor.hearing.presenter.SendLoginSmsCodePresenter
import com.syvonor.hearing.presenter.UserInfoPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.RegisterRequest
import com.syvonor.hearing.response.RegisterResponse
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.web.WebActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.VerifyUtil
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.ActivityLoginBinding

/**
 * 登录：验证码登录（未成功时用同一验证码注册）、密码登录、忘记密码。
 * The token goes to MMKV "TOKEN", the user to UserInfoManager; a profile without a gender is new
 * and goes on to InfoActivity (nickname) and SelectSexActivity, any other to MainActivity.
 */
class LoginActivity : BaseNewActivity<ActivityLoginBinding>(),
    SendLoginSmsCodePresenter.SendLoginSmsCodeCallback, LoginPresenter.LoginCallback,
    LoginByPassPresenter.LoginByPassCallback, RegisterPresenter.RegisterCallback,
    UserInfoPresenter.UserInfoCallback {

    companion object {
        /**
         * Set by the network layer when the server reports an expired token (401/420), so only the
         * first such reply opens the login page; MainActivity clears it.
         */
        @JvmField
        var isTokenOverTime = false

        /**
         * Has the same effect as assigning the field directly, so callers can change the flag
         * either way.
         */
        fun setTokenOverTime(overTime: Boolean) {
            isTokenOverTime = overTime
        }

    }

    /**
     * The presenters are bound only after the early return in initView, and onDestroy unbinds all
     * five.
     */
    private val sendLoginSmsCodePresenter = SendLoginSmsCodePresenter()
    private val loginPresenter = LoginPresenter()
    private val loginByPassPresenter = LoginByPassPresenter()
    private val registerPresenter = RegisterPresenter()
    private val userInfoPresenter = UserInfoPresenter()

    /** 密码登录 / 验证码登录 */
    private var isPassLogin = false
    /** 是否勾选协议 */
    private var isSelect = false
    /**
     * Drives both the eye icon's selected state and the transformation method of etPass.
     */
    private var isPassVisible = false

    /**
     * Null whenever no countdown is running; startCountDown cancels the old animator first, so at
     * most one runs.
     */
    private var countDownTimer: ValueAnimator? = null
    /**
     * Given in seconds: 60 becomes a 60000 ms animation that counts from 60 down to 0.
     */
    private var countDownTime = 60

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * The screen is skipped only when three things hold: no expired-token reply set the flag, the
     * stored token is not empty, and UserInfoManager reports a login. The return comes before any
     * presenter is bound or any click is set.
     */
    override fun initView() {
        // 已登录且登录未过期：直接进入首页
        if (!isTokenOverTime && !MMKV.defaultMMKV().getString("TOKEN", "").isNullOrEmpty()
            && UserInfoManager.isLoggedIn()
        ) {
            ActivityUtils.startActivity(MainActivity::class.java)
            finish()
            return
        }
        sendLoginSmsCodePresenter.bindView(this)
        loginPresenter.bindView(this)
        loginByPassPresenter.bindView(this)
        registerPresenter.bindView(this)
        userInfoPresenter.bindView(this)

        // Applies the starting state to the views before any click can change it: code login, with
        // the agreement not ticked.
        updateLoginType()
        updateSelect()
        // Turns the two bracketed titles inside txSelect into separate click targets, and each one
        // opens its document in WebActivity.
        TextViewUtil.addMultipleClicksToText(
            binding.txSelect, mapOf<String, () -> Unit>(
                "《用户协议》" to {
                    WebActivity.start(this, "用户协议", "https://www.hearing-app.example/userAgreement.html")
                },
                "《隐私政策》" to {
                    WebActivity.start(this, "隐私政策", Constant.PRIVACY_POLICY)
                }
            )
        )
        initClick()
    }

    private fun initClick() {
        binding.ibClose.setOnGlobalSingleClickListener { finish() }

        binding.ibSelect.setOnGlobalSingleClickListener {
            isSelect = !isSelect
            updateSelect()
        }

        // Toggling only swaps which fields are visible. Text typed into the hidden field stays,
        // and the login handler reads a field only in its own mode.
        binding.btnPass.setOnGlobalSingleClickListener {
            isPassLogin = !isPassLogin
            updateLoginType()
        }

        binding.btnWechat.setOnGlobalSingleClickListener {
            showCenterToastShort("您还未安装微信客户端")
        }

        binding.ivPassEye.setOnGlobalSingleClickListener {
            isPassVisible = !isPassVisible
            binding.ivPassEye.isSelected = isPassVisible
            binding.etPass.transformationMethod = if (isPassVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.etPass.setSelection(binding.etPass.text.length)
        }

        binding.tvForgetPass.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(FIndPassActivity::class.java)
        }

        // The button is disabled before the request so a second tap cannot send twice. It comes
        // back in three ways: onSendSuccess with a non-success code, onFail, or the end of the
        // countdown.
        binding.tvGetCode.setOnGlobalSingleClickListener {
            val mobile = binding.etPhone.text.toString().trim()
            if (VerifyUtil.isValidChinesePhone(mobile)) {
                binding.tvGetCode.isEnabled = false
                sendLoginSmsCodePresenter.sendLoginSmsCode(BaseRequest(mobile))
                binding.etCode.requestFocus()
            } else {
                showCenterToastShort("请输入正确的手机号")
            }
        }

        // The checks run in a fixed order (agreement, then phone, then the field for the current
        // mode), and the first one that fails shows its toast and stops. For example, an unticked
        // agreement with an empty phone shows only the agreement toast.
        binding.tvLogin.setOnGlobalSingleClickListener {
            val mobile = binding.etPhone.text.toString().trim()
            if (!isSelect) {
                showCenterToastShort("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnGlobalSingleClickListener
            }
            if (!VerifyUtil.isValidChinesePhone(mobile)) {
                showCenterToastShort("请输入正确的手机号")
                return@setOnGlobalSingleClickListener
            }
            if (isPassLogin) {
                val pass = binding.etPass.text.toString().trim()
                if (pass.isEmpty()) {
                    showCenterToastShort("请输入密码")
                    return@setOnGlobalSingleClickListener
                }
                // The dialog stays up until onTokenResult fails, onUserInfoSuccess runs, or onFail
                // runs.
                showLoadingDialog("登录中")
                // Password login sends a JSON body with the keys mobile and password, while code
                // login sends a RegisterRequest.
                loginByPassPresenter.loginByPass(
                    JsonUtils.generateJsonContentTypeRequestBody(
                        JsonUtils.toJson("mobile", mobile, "password", pass)
                    )
                )
            } else {
                val code = binding.etCode.text.toString().trim()
                if (code.isEmpty()) {
                    showCenterToastShort("请输入验证码")
                    return@setOnGlobalSingleClickListener
                }
                showLoadingDialog("登录中")
                loginPresenter.login(smsRequest(mobile, code))
            }
        }
    }

    /**
     * Used by both the login and the register that follows it, so both send the same code, phone,
     * Android ID and the platform string "android".
     */
    private fun smsRequest(mobile: String, code: String) =
        RegisterRequest(code, mobile, DeviceUtils.getAndroidID(), "android")

    private fun updateLoginType() {
        // 验证码登录时提示：未注册的手机号验证后将自动注册
        binding.text.visibility = if (isPassLogin) View.INVISIBLE else View.VISIBLE
        // The hint above uses INVISIBLE, which keeps its space in the layout, while these rows use
        // GONE and give up theirs.
        binding.llEtCode.visibility = if (isPassLogin) View.GONE else View.VISIBLE
        binding.llEtPass.visibility = if (isPassLogin) View.VISIBLE else View.GONE
        binding.tvForgetPass.visibility = if (isPassLogin) View.VISIBLE else View.GONE
    }

    private fun updateSelect() {
        binding.ibSelect.isSelected = isSelect
    }

    /**
     * 验证码倒计时：tvGetCode 隐藏，tvGetCodeNext 显示剩余秒数
     */
    private fun startCountDown() {
        // Any running countdown is stopped first; its end callback fires on cancel and restores
        // the button, just before the lines below hide it again.
        cancelCountDown()
        binding.tvGetCode.visibility = View.GONE
        binding.tvGetCodeNext.visibility = View.VISIBLE
        // The value runs linearly from 60 to 0 over 60 s, so it drops by one about every second;
        // after 15 s the label reads "45s后重新获取".
        val animator = ValueAnimator.ofInt(countDownTime, 0).apply {
            duration = 1000L * countDownTime
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                binding.tvGetCodeNext.text = "${animation.animatedValue as Int}s后重新获取"
            }
            addListener(object : AnimatorListenerAdapter() {
                // This runs both when the animation ends on its own and when it is cancelled,
                // because Animator.cancel() also ends it; either way the send button comes back.
                override fun onAnimationEnd(animation: Animator) {
                    binding.tvGetCode.isEnabled = true
                    binding.tvGetCode.visibility = View.VISIBLE
                    binding.tvGetCodeNext.visibility = View.GONE
                }
            })
        }
        animator.start()
        countDownTimer = animator
    }

    /**
     * Because cancel fires onAnimationEnd, stopping the countdown early also brings back tvGetCode
     * and hides the seconds label.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Codes 0 and 200 start the countdown, and the button stays disabled until it ends. Any other
     * code enables the button again at once. The server message is shown in both cases when there
     * is one.
     */
    override fun onSendSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.msg?.let { showCenterToastShort(it) }
            startCountDown()
        } else {
            binding.tvGetCode.isEnabled = true
            data.msg?.let { showCenterToastShort(it) }
        }
    }

    /**
     * A non-success code leads to a register call that reads the phone and code from the fields
     * again. The loading dialog stays up until onRegisterSuccess reaches onTokenResult.
     */
    override fun onLoginSuccess(data: RegisterResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            // 验证码登录未成功（如新手机号）：用同一个验证码注册，注册的结果决定登录与否
            registerPresenter.register(
                smsRequest(binding.etPhone.text.toString().trim(), binding.etCode.text.toString().trim())
            )
            return
        }
        onTokenResult(data)
    }

    /**
     * Password login has no register fallback, so any non-success code ends at the toast in
     * onTokenResult.
     */
    override fun onPassLoginSuccess(data: RegisterResponse) {
        onTokenResult(data)
    }

    override fun onRegisterSuccess(data: RegisterResponse) {
        onTokenResult(data)
    }

    /**
     * All three token paths end here. On success the token is saved, the expired-token flag is
     * cleared and the profile is requested, with the dialog still showing. Any other code
     * dismisses the dialog and shows the message.
     */
    private fun onTokenResult(data: RegisterResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            MMKV.defaultMMKV().putString("TOKEN", data.token)
            // With the flag cleared, initView can skip this screen the next time it opens, as long
            // as the token and user info are present.
            isTokenOverTime = false
            userInfoPresenter.getUserInfo(BaseRequest(""))
        } else {
            dismissLoadingDialog()
            showCenterToastShort(data.msg)
        }
    }

    /**
     * Only code 0 counts as success here, unlike the other callbacks, which also accept 200. A
     * reply with code 200 and a result falls into the toast branch, and the activity stays open
     * with the token already stored.
     */
    override fun onUserInfoSuccess(response: UserInfoResponse) {
        dismissLoadingDialog()
        val result = response.result
        if (response.code == HttpStatus.HTTP_STATUS_OK.getCode() && result != null) {
            MMKV.defaultMMKV().putString("UID", result.uid)
            UserInfoManager.saveUserInfo(response)
            // The countdown is stopped before finish, so the animator does not go on updating
            // views.
            cancelCountDown()
            // 未设置性别视为新用户：先完善昵称、性别
            if (result.gender == 0) {
                ActivityUtils.startActivity(InfoActivity::class.java)
            } else {
                ActivityUtils.startActivity(MainActivity::class.java)
            }
            finish()
        } else {
            response.msg?.let { showCenterToastShort(it) }
        }
    }

    /**
     * All five presenters fail into this one method, so it cannot tell which request failed. It
     * therefore both hides the dialog and enables the send button again.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        dismissLoadingDialog()
        binding.tvGetCode.isEnabled = true
        msg?.let { showCenterToastShort(it) }
    }

    /**
     * Left empty because the click handlers and callbacks show and hide the loading dialog
     * themselves.
     */
    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }

    /**
     * Stops the countdown and unbinds every presenter that initView bound.
     */
    override fun onDestroy() {
        cancelCountDown()
        sendLoginSmsCodePresenter.unBindView()
        loginPresenter.unBindView()
        loginByPassPresenter.unBindView()
        registerPresenter.unBindView()
        userInfoPresenter.unBindView()
        super.onDestroy()
    }
}
