/*
 * Lets the user enter a new phone number and request an SMS verification code for it. A text
 * watcher and a focus listener only recolor the submit button and the input border. A click checks
 * the number again and rejects one equal to the current number. It then creates the presenter on
 * first use and sends the request. On a successful callback it opens VerificationCodeActivity with
 * the entered fields, the code parsed from the reply and the old number. The screen stays
 * registered on EventBus from onCreate to onDestroy and closes itself when a NewPhoneNumberEvent
 * arrives.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.event.NewPhoneNumberEvent
import com.syvonor.hearing.extend.showCenterToastLong
import com.syvonor.hearing.extend.showCenterToastShort
import com.syvonor.hearing.presenter.SendSmsCodePresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.VerifyUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityEditPhoneNumBinding

class EditPhoneNumActivity : BaseActivity(), SendSmsCodePresenter.SendSmsCodeCallback {
    private lateinit var binding: ActivityEditPhoneNumBinding
    /**
     * Focus state of the phone field, written by its focus listener and OR-ed with isFourceB in
     * fourceChange.
     */
    private var isFourceA = false
    private var isFourceB = false
    private var mSendSmsCodePresenter: SendSmsCodePresenter? = null
    /**
     * Number being replaced; used to reject an unchanged entry and forwarded as "oldPhone" to the
     * verification screen.
     */
    private var oldPhoneNum: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEditPhoneNumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this)
        initView()
        initData()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initData() {
        // A "phoneNum" extra wins; otherwise the stored user's mobile is used, and the !! throws
        // if no user info is stored.
        oldPhoneNum = intent.extras?.getString("phoneNum") ?: UserInfoManager.getUserInfo()!!.result.mobile
    }

    private fun initView() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

        })
        // true selects the grey style and false the orange one. Only colors change; the click
        // listener checks the number again and sends nothing for an invalid one.
        changeBtnState(true)
        // Gaining focus gives the highlighted border; losing it reverts to grey unless isFourceB
        // is also set.
        binding.edPhoneNum.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            isFourceA = hasFocus
            fourceChange()
        }
        binding.edPhoneNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, so the button style always matches the current text: a valid
            // number gives orange (false), anything else grey (true).
            override fun afterTextChanged(s: Editable?) {
                if(  VerifyUtil.isValidChinesePhone(s.toString()) ){
                    changeBtnState(false)
                }else{
                    changeBtnState(true)
                }

            }

        })
        binding.btn.setOnGlobalSingleClickListener {
            val newPhoneNum = binding.edPhoneNum.text.toString()
            if (!VerifyUtil.isValidChinesePhone(newPhoneNum)) {
                return@setOnGlobalSingleClickListener
            }
            // If the old number is 13800000000 and the same digits are entered, only a toast
            // appears and no SMS is requested.
            if (newPhoneNum == oldPhoneNum) {
                showCenterToastShort(getString(R.string.phone_same))
                return@setOnGlobalSingleClickListener
            }
            // Created and bound lazily on the first valid click, then reused for later clicks;
            // onDestroy unbinds it.
            if ( mSendSmsCodePresenter == null ){
                mSendSmsCodePresenter = SendSmsCodePresenter()
                mSendSmsCodePresenter?.bindView(this)
            }
            mSendSmsCodePresenter?.sendSmsCode(BaseRequest(newPhoneNum))
        }
    }

    private fun fourceChange() {
        if (isFourceA || isFourceB) {
            changeInputBgColor(true)
        } else {
            changeInputBgColor(false)
        }
    }

    /**
     * true draws the highlighted stroke and false the grey one; both use a 1dp stroke and a
     * transparent fill.
     */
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
     * Stroke and fill get the same color, and the text color is switched to contrast with it.
     */
    private fun changeBtnState(state : Boolean){
       if ( state ){
           binding.btn.updateStrokeColor(R.color.color_FFF2F2F2,cn.garnotia.commonsize.R.dimen.normal_1dp,R.color.color_FFF2F2F2)
           binding.btn.setTextColor(ContextCompat.getColor(this,R.color.color_ff9c9c9c))
       }else{
           binding.btn.updateStrokeColor(R.color.color_ffff9840,cn.garnotia.commonsize.R.dimen.normal_1dp,R.color.color_ffff9840)
           binding.btn.setTextColor(ContextCompat.getColor(this,R.color.white))

       }
    }


    /**
     * Delivered on the main thread; the event's payload is ignored and any such event closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetNewPhoneNumber(number: NewPhoneNumberEvent) {
        finish()
    }

    override fun onDestroy() {
        // Detaches the presenter bound on the first click; the safe call covers the case where no
        // click ever happened.
        mSendSmsCodePresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onSendCodeSuccess(data: BaseResponse) {
        // vCode is the text after the first ':' in msg, so "sent:123456" yields "123456"; with no
        // ':' substringAfter returns the whole message.
        if (  data.code == HttpStatus.HTTP_STATUS_OK.getCode()){
            data.msg?.let { showCenterToastLong(it) }
            ActivityUtils.startActivity(
                bundleOf(
                    "phonePlace" to binding.edPhonePlace.text.toString(), "phoneNum" to  binding.edPhoneNum.text.toString(),"vCode" to  data.msg?.substringAfter(":"), "oldPhone" to  oldPhoneNum),
                VerificationCodeActivity::class.java
            )
        }else{
            // For a non-OK code the server message is shown briefly and the user stays on this
            // screen.
            data.msg?.let { showCenterToastShort(it) }
        }

    }

    /**
     * Failures, request start and request finish have no handling here, so a failed request shows
     * nothing.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {


    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }


}
