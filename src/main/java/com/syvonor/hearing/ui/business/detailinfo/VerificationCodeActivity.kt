/*
 * Lets the user confirm a phone number change by entering an SMS code. On creation it reads the
 * target number and the old number from the intent extras, shows where the code went, and starts a
 * 60-second countdown on edPhonePlace. When the countdown ends, tapping edPhonePlace asks
 * SendSmsCodePresenter to resend, and a successful resend restarts the countdown. Typing into
 * edPhoneNum enables btn, which sends the old number, the new number and the typed code through
 * UpdatePhonePresenter. On success it posts NewPhoneNumberEvent and closes; both presenters are
 * created on first click and released in onDestroy.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.event.NewPhoneNumberEvent
import com.syvonor.hearing.extend.showCenterToastLong
import com.syvonor.hearing.extend.showCenterToastShort
import com.syvonor.hearing.presenter.SendSmsCodePresenter
import com.syvonor.hearing.presenter.UpdatePhonePresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.UpdatePhoneRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

import com.syvonor.hearing.util.HttpStatus
import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityVerificationCodeBinding

class VerificationCodeActivity : AppCompatActivity(), SendSmsCodePresenter.SendSmsCodeCallback,
    UpdatePhonePresenter.Callback {
    private lateinit var binding: ActivityVerificationCodeBinding
     private var mSendSmsCodePresenter: SendSmsCodePresenter? = null
    private var mUpdatePhonePresenter: UpdatePhonePresenter? = null
    private var newPhoneNum: String? = null
    private var phonePlace: String? = null
    private var vCode: String? = null
    private var countDownAnimator: ValueAnimator? = null
    /**
     * Must be assigned before it is read, or the delegate throws IllegalStateException; only
     * initView assigns it, and only when the intent carries extras.
     */
    private var oldPhone by Delegates.notNull<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Because enableEdgeToEdge lets content draw under the system bars, the root is padded by
        // their insets; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initView() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        changeInputBgColor(true)
        binding.edPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The argument is inverted: text present calls changeBtnState(false), which enables
            // the submit button. Deleting the last character calls it with true, which greys the
            // button and drops its listener.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isNotEmpty() == true) {
                    changeBtnState(false)
                } else {
                    changeBtnState(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        intent.extras?.apply {
            phonePlace = getString("phonePlace")
            newPhoneNum = getString("phoneNum")
            vCode = getString("vCode")
            // A missing "oldPhone" extra throws here, before the countdown starts.
            oldPhone = getString("oldPhone")!!
            binding.txTip1.text =
                ContextCompat.getString(this@VerificationCodeActivity, R.string.verification_code_send_to) + "$phonePlace $newPhoneNum"
            // Runs only inside the extras block, so with no extras there is no countdown and
            // edPhonePlace never gets a resend listener.
            openCountDown(newPhoneNum)
        }

    }

    private fun openCountDown(phoneNum: String?) {
        startCountDown(60L,
            {
                // Clears any resend listener from an earlier round, so taps do nothing while the
                // count runs.
                binding.edPhonePlace.setOnClickListener(null)
            },
            {
                // With 42 seconds left this shows the count_down string followed by "42s".
                binding.edPhonePlace.text = getString(R.string.count_down) + it.toString() + "s"
            },
            {
                binding.edPhonePlace.text = "重新发送"
                binding.edPhonePlace.setOnGlobalSingleClickListener {
                    // The presenter is built and bound once, then reused for every later resend.
                    if (mSendSmsCodePresenter == null) {
                        mSendSmsCodePresenter = SendSmsCodePresenter()
                        mSendSmsCodePresenter?.bindView(this@VerificationCodeActivity)
                    }
                    newPhoneNum?.let {
                        mSendSmsCodePresenter?.sendSmsCode(BaseRequest(it))
                    }
                }
            })
    }

    /**
     * Animates an integer from durationSeconds down to 0 over durationSeconds × 1000 ms at a
     * constant rate. The update listener fires every frame, so onTick receives the same whole
     * second many times; 60 gives 60000 ms. The animator is kept in countDownAnimator so onDestroy
     * can stop it.
     */
    fun startCountDown(
        durationSeconds: Long, // 倒计时总时间（秒）
        onStart: () -> Unit,  // 开始回调
        onTick: (remainingSeconds: Long) -> Unit,  // 剩余秒数回调
        onFinish: () -> Unit  // 结束回调
    ) {
        // 创建从 durationSeconds 到 0 的动画
        val animator = ValueAnimator.ofInt(durationSeconds.toInt(), 0).apply {
            duration = (durationSeconds * 1000L) // 转换为毫秒
            interpolator = LinearInterpolator() // 匀速变化
            // 设置每帧更新监听
            addUpdateListener { animation ->
                val remaining = animation.animatedValue as Int
                onTick(remaining.toLong())
            }
            // 设置动画开始与结束监听
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Also fires on cancel, which is why onDestroy removes the listeners before
                    // cancelling.
                    onFinish()
                }
            })
        }
        // 启动动画
        countDownAnimator = animator
        animator.start()
    }

    private fun changeInputBgColor(state: Boolean) {
        if (state) {
            binding.clContent.updateStrokeColor(
                R.color.color_FFFFCB9E,
                cn.garnotia.commonsize.R.dimen.normal_1dp,
                cn.ralvefen.commonlibrary.R.color.transparent
            )
        } else {
            binding.clContent.updateStrokeColor(
                R.color.color_ff9c9c9c,
                cn.garnotia.commonsize.R.dimen.normal_1dp,
                cn.ralvefen.commonlibrary.R.color.transparent
            )
        }
    }

    /**
     * true means disabled: grey fill and text, no click handler. false means enabled: orange fill,
     * white text and the submit handler.
     */
    private fun changeBtnState(state: Boolean) {
        if (state) {
            binding.btn.updateStrokeColor(
                R.color.color_FFF2F2F2,
                cn.garnotia.commonsize.R.dimen.normal_1dp,
                R.color.color_FFF2F2F2
            )
            binding.btn.setTextColor(ContextCompat.getColor(this, R.color.color_ff9c9c9c))
            binding.btn.setOnClickListener(null)
        } else {
            binding.btn.updateStrokeColor(
                R.color.color_ffff9840,
                cn.garnotia.commonsize.R.dimen.normal_1dp,
                R.color.color_ffff9840
            )
            binding.btn.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.btn.setOnGlobalSingleClickListener {
                if (mUpdatePhonePresenter == null) {
                    mUpdatePhonePresenter = UpdatePhonePresenter()
                    mUpdatePhonePresenter!!.bindView(this@VerificationCodeActivity)
                }
                // The code is read from the field at click time, so later edits count.
                val vCode = binding.edPhoneNum.text.toString()
                // Throws if the "phoneNum" extra was missing.
                mUpdatePhonePresenter?.updatePhone(UpdatePhoneRequest(oldPhone, newPhoneNum!!, vCode))
            }
        }
    }

    override fun onSendCodeSuccess(data: BaseResponse) {
        // Either of the two HttpStatus codes counts as success.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            openCountDown(newPhoneNum)
            data.msg?.apply {
                showCenterToastLong(this)
                // Keeps the text after the first colon; a message such as "code:1234" gives
                // "1234", and a message with no colon is kept whole.
                vCode = substringAfter(":")
            }
        } else {
            // On failure the countdown is not restarted, so edPhonePlace keeps its resend listener
            // and can be tapped again.
            data.msg?.let { showCenterToastShort(it) }
        }
    }

    override fun onUpdatePhoneSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            binding.txTip2.visibility = View.GONE
            EventBus.getDefault().post(NewPhoneNumberEvent(newPhoneNum!!))
            finish()
            // Returns so that the error display below runs only on failure.
            return
        }
        // A failure with a null msg changes nothing on screen.
        data.msg?.let {
            binding.txTip2.text =it
            binding.txTip2.visibility = View.VISIBLE
            showCenterToastLong(it)
        }
    }

    override fun onDestroy() {
        // Detaches this activity from both presenters; either may still be null if its button was
        // never tapped.
        mUpdatePhonePresenter?.unBindView()
        mSendSmsCodePresenter?.unBindView()
        // Listeners are removed before cancel so the end callback does not run onFinish on a
        // closing activity.
        countDownAnimator?.removeAllUpdateListeners()
        countDownAnimator?.removeAllListeners()
        countDownAnimator?.cancel()
        countDownAnimator = null
        super.onDestroy()
    }

}
