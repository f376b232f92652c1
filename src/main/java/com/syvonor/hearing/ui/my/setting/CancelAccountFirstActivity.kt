/*
 * Runs the first step of account cancellation: it shows the user's mobile number, has one
 * presenter send an SMS code and the other check the entered code, and opens the reminder screen
 * once the check succeeds. Both presenters are bound in onCreate and unbound in onDestroy, and
 * their results come back through the callbacks this activity implements. The code button's
 * enabled state is shared by the send path, the failure callback and a ValueAnimator countdown
 * that relabels the button and finally re-enables it.
 */
package com.syvonor.hearing.ui.my.setting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.CheckMobilePresenter
import com.syvonor.hearing.presenter.SendSmsCodePresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityAccountCancelFirstBinding

/**
 * 注销账号页面
 */
class CancelAccountFirstActivity : BaseActivity(), CheckMobilePresenter.Callback,
    SendSmsCodePresenter.SendSmsCodeCallback {
    private lateinit var binding: ActivityAccountCancelFirstBinding

    // 倒计时相关变量
    private var countDownTimer: ValueAnimator? = null


    // Presenter实例
    private val checkMobilePresenter = CheckMobilePresenter()
    private val sendSmsCodePresenter = SendSmsCodePresenter()

    /**
     * Sets both the animator's start value and its duration, so 60 gives a count from 60 down to 0
     * over 60000 ms.
     */
    private var countDownTime = 60  // 倒计时总时长（秒）

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountCancelFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkMobilePresenter.bindView(this)
        sendSmsCodePresenter.bindView(this)
        // 初始化ActionBar
        initTopBar()
        // 初始化UI组件
        initView()
        // 初始化点击事件
        initClick()
    }


    /**
     * 初始化UI组件
     */
    private fun initView() {
        // 显示用户手机号
        binding.tvPhone.text = UserInfoManager.getMobileInvisible()
    }


    /**
     * 初始化点击事件
     */
    private fun initClick() {
        // 获取验证码
        binding.tvGetCode.setOnGlobalSingleClickListener {
            getVerificationCode()
        }

        // 下一步按钮点击事件
        binding.btnNext.setOnGlobalSingleClickListener {
            verifyCode()
        }

    }

    /**
     * 获取验证码
     */
    private fun getVerificationCode() {

        val mobile = UserInfoManager.getMobile()
        if (mobile.isNullOrEmpty()) {
            ToastUtils.showShort("获取手机号失败")
            return
        }
        // 发送验证码
        binding.tvGetCode.isEnabled = false
        // The button stays disabled from here until a failed request or a non-success reply
        // re-enables it or the countdown ends, so repeated taps cannot send another code meanwhile.
        sendSmsCodePresenter.sendSmsCode(BaseRequest(mobile))

    }

    /**
     * 验证验证码
     */
    private fun verifyCode() {
        // Only emptiness and length are checked, so any six characters pass; trim runs first, so "
        // 123456 " becomes "123456" and is accepted.
        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        if (code.length != 6) {
            ToastUtils.showShort("验证码必须是6位数字")
            return
        }
        val mobile = UserInfoManager.getMobile()
        if (mobile.isNullOrEmpty()) {
            ToastUtils.showShort("获取手机号失败")
            return
        }
        // 创建JSON请求体
        val jsonObject = JsonUtils.toJson(
            "oldMobile", mobile,
            "code", code
        )
        // The stored mobile and the code are sent as a JSON body, and the reply arrives in
        // onCheckSuccess.
        val requestBody = JsonUtils.generateJsonContentTypeRequestBody(jsonObject)
        checkMobilePresenter.checkPhone(requestBody)
    }


    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // Stopping any running animator first keeps one countdown at a time; cancelling it also
        // fires its end listener, which resets the button.
        cancelCountDown()

        // 创建从countDownTime到0的属性动画
        val animator = ValueAnimator.ofInt(countDownTime, 0).apply {
            // Linear timing over an int range makes the label drop by about one each second, e.g.
            // it reads 30 after 30000 ms.
            duration = countDownTime * 1000L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val currentValue = animation.animatedValue as Int
                binding.tvGetCode.text = "${currentValue}s后重新获取"
            }
            addListener(object : AnimatorListenerAdapter() {
                // Runs both when the countdown finishes and when cancel is called on it, so the
                // button is restored in either case.
                override fun onAnimationEnd(animation: Animator) {
                    binding.tvGetCode.isEnabled = true
                    binding.tvGetCode.text = "获取验证码"
                }
            })
        }

        animator.start()
        countDownTimer = animator
    }


    /**
     * 取消倒计时
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 初始化ActionBar
     */
    private fun initTopBar() {
        binding.topbar.addLeftImageButton(
            R.mipmap.ic_back,
            R.id.bar_left
        ).setOnClickListener { finish() }
    }

    override fun onSendCodeSuccess(data: BaseResponse) {
        // Either of two status codes counts as sent; the server message is shown, then the
        // countdown starts.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg.toString())
            startCountDown()
            binding.etCode.requestFocus() // 自动聚焦输入框
        } else {
            // With no countdown started, re-enabling here lets the user retry at once.
            binding.tvGetCode.isEnabled = true
            data.msg?.let { ToastUtils.showShort(it) }
        }
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        // Only a failure whose request object is a BaseRequest, as sendSmsCode receives,
        // re-enables the button; other failures change nothing here.
        if (request is BaseRequest) binding.tvGetCode.isEnabled = true
    }

    override fun onCheckSuccess(data: BaseResponse) {
        // Unlike onSendCodeSuccess, only HTTP_STATUS_OK is accepted here; finish removes this step
        // from the back stack.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            startActivity(Intent(this, CancelAccountRemindActivity::class.java))
            finish()
        } else {
            data.msg?.let { ToastUtils.showShort(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further label updates once the activity is being destroyed.
        cancelCountDown()
        checkMobilePresenter.unBindView()
        sendSmsCodePresenter.unBindView()
    }

}
