/*
 * Shows a sign-up form for one activity, loads that activity's details, and submits a registration
 * for the current user. The activity id arrives in the launch bundle; initData asks
 * GetActivityInfoPresenter for the details, and its callback stores the returned ActivityBean and
 * shows the remaining places. Each text field, and the agreement toggle, posts a Boolean flag into
 * its own MutableLiveData. addObserve reruns checkState on every flag change, and checkState
 * enables the apply button only when the required flags are all true. A click then checks both
 * phone numbers, builds a RegisterActivityRequest from the stored bean and the form, and on
 * success posts a RegisterApplyEvent and closes the screen.
 */
package com.syvonor.hearing.ui.heargroup.enjoy_circle

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.RegisterApplyEvent
import com.syvonor.hearing.presenter.GetActivityInfoPresenter
import com.syvonor.hearing.presenter.RegisterActivityPresenter
import com.syvonor.hearing.request.RegisterActivityRequest
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.ActivityBean
import com.syvonor.hearing.response.GetActivityInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.VerifyUtil
import com.syvonor.hearing.view.dialog.DialogRisksInformation
import com.syvonor.hearing.view.text.ClickableSpanTextView
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import kotlin.properties.Delegates
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityApplyInfoBinding

/**
 * Acts as the view for two presenters: their success callbacks below are how fetched activity data
 * and the registration result come back into this screen.
 */
class ApplyInfoActivity : BaseNewActivity<ActivityApplyInfoBinding>(),
    RegisterActivityPresenter.Callback, GetActivityInfoPresenter.Callback {
    companion object {
        /**
         * Puts the id under the "activityId" key that initData reads. A null id is stored as null,
         * and Bundle.getInt reads that back as 0.
         */
        fun startApplyInfoActivity(activityId: Int?) {
            ActivityUtils.startActivity(
                bundleOf("activityId" to activityId),
                ApplyInfoActivity::class.java
            )
        }
    }

    /**
     * Stays null until onGetActivityInfoSuccess receives a non-null activity; until then the apply
     * click builds no request.
     */
    private var mActivityBean: ActivityBean? = null
    private var mDialogRisksInformation: DialogRisksInformation? = null
    private var mRegisterActivityPresenter: RegisterActivityPresenter? = null
    /**
     * Assigned in initData; reading it earlier, for example from a callback that fires before
     * initView, throws IllegalStateException.
     */
    private var mActivityId by Delegates.notNull<Int>()
    private val mGetActivityInfoPresenter = GetActivityInfoPresenter()
    /**
     * Each flag starts false, so the apply button starts disabled when the observers first run.
     */
    private val isCheck = MutableLiveData(false)
    private val hasEdName = MutableLiveData(false)
    private val hasAge = MutableLiveData(false)
    private val hasPhone = MutableLiveData(false)
    private val hasConcat = MutableLiveData(false)
    private val hasConcatPhone = MutableLiveData(false)
    private var isSexBoy = true//是男还是女，默认男，true代表男，false代表女
    private val hasHand = MutableLiveData(false)//有无家属陪同
    /**
     * Read once when the instance is created and converted to Int only when a request is built.
     */
    private val mUid = MMKV.defaultMMKV().getString("UID", "")!!


    /**
     * While the soft keyboard is open, viewSpace gets 50dp of bottom padding and the agreement row
     * and bottom bar are hidden, which keeps the fields in view; closing the keyboard reverses all
     * three.
     */
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .keyboardMode(1)
            .setOnKeyboardListener { isPopupy, keyboardHeight ->
                if (isPopupy) {
                    Log.d(TAG, "键盘打开")
                    binding.viewSpace.setPadding(0, 0, 0, MachineUtils.dpToPx(50))
                } else {
                    Log.d(TAG, "键盘收起")
                    binding.viewSpace.setPadding(0, 0, 0, 0)
                }
                binding.linearLayout.visibility = if (isPopupy) View.GONE else View.VISIBLE
                binding.conBottom.visibility = if (isPopupy) View.GONE else View.VISIBLE
            }
            .init()
    }


    override fun getViewBinding(): ActivityApplyInfoBinding {
        return ActivityApplyInfoBinding.inflate(layoutInflater)
    }

    /**
     * initClick must run before initData: initData checks the default radio buttons, and only the
     * listeners set in initClick turn those checks into isSexBoy and hasHand values.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initImmersionBar()
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        //TODO 姓名校验
        binding.edName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any non-empty text counts as filled; this only drives the button state, and the
            // content is not validated here.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    hasEdName.postValue(false)
                } else {
                    hasEdName.postValue(true)
                }
            }
        })
        //TODO 年龄校验
        binding.edAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    hasAge.postValue(false)
                } else {
                    hasAge.postValue(true)
                }
            }
        })
        //TODO 手机号校验
        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Exactly 11 characters sets the flag, so "1380013800" (10) keeps the button disabled.
            // The real format check happens at click time through VerifyUtil.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 11) {
                    hasPhone.postValue(true)
                } else {
                    hasPhone.postValue(false)
                }
            }
        })
        //TODO 紧急联系人校验
        binding.edConcatMan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    hasConcat.postValue(false)
                } else {
                    hasConcat.postValue(true)
                }
            }
        })
        //TODO 紧急联系人手机号校验
        binding.edConcatManPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 11) {
                    hasConcatPhone.postValue(true)
                } else {
                    hasConcatPhone.postValue(false)
                }
            }
        })

        initClick()
        initData()
        addObserve()
    }

    /**
     * The observers are bound to this activity's lifecycle, so checkState only runs while the
     * screen is started, and again with the latest values when it returns.
     */
    private fun addObserve() {
        isCheck.observe(this) {
            checkState()
        }
        hasEdName.observe(this) {
            checkState()
        }
        hasAge.observe(this) {
            checkState()
        }
        hasPhone.observe(this) {
            checkState()
        }
        hasConcat.observe(this) {
            checkState()
        }
        hasConcatPhone.observe(this) {
            checkState()
        }
        hasHand.observe(this) {
            checkState()
        }
    }

    /**
     * Requires the agreement flag and all five field flags. hasHand is observed above but does not
     * take part in this condition, so either accompaniment choice allows submission.
     */
    private fun checkState() {
        if (isCheck.value == true && hasEdName.value == true && hasAge.value == true && hasPhone.value == true &&
            hasConcat.value == true && hasConcatPhone.value == true
        ) {
            binding.txApplyNow.apply {
                isEnabled = true
                setTextColor(getColor(R.color.white))

                backgroundTintList = ColorStateList.valueOf(
                    getColor(R.color.color_ffff9840)
                )
            }
        } else {
            binding.txApplyNow.apply {
                isEnabled = false
                setTextColor(getColor(R.color.color_ffa3a2a2))

                backgroundTintList = ColorStateList.valueOf(
                    getColor(R.color.color_ffe5e5e5)
                )
            }
        }
    }

    private fun initClick() {
        binding.txApplyNow.setOnGlobalSingleClickListener {
            //立即报名并提交
            if (!VerifyUtil.isValidChinesePhone(binding.edPhone.text.toString())) {
                ToastUtils.showLong("本人手机号格式不正确")
                return@setOnGlobalSingleClickListener
            }
            if (!VerifyUtil.isValidChinesePhone(binding.edConcatManPhone.text.toString())) {
                ToastUtils.showLong("紧急联系人手机号格式不正确")
                return@setOnGlobalSingleClickListener
            }
            // Created and bound once, on the first click that passes both phone checks; later
            // clicks reuse it.
            if (mRegisterActivityPresenter == null) {
                mRegisterActivityPresenter = RegisterActivityPresenter()
                mRegisterActivityPresenter!!.bindView(this@ApplyInfoActivity)
            }
            // If the activity details never loaded, the click ends here silently.
            mActivityBean?.let { bean ->
                val registerActivityRequest = RegisterActivityRequest(
                    activityId = bean.activityId,
                    activityName = bean.activityName,
                    age = binding.edAge.text.toString().toInt(),
                    basicDiseaseInformation = binding.edSick.text.toString(),
                    emergencyContactName = binding.edConcatMan.text.toString(),
                    emergencyContactPhone = binding.edConcatManPhone.text.toString(),
                    name = binding.edName.text.toString(),
                    phoneNumber = binding.edPhone.text.toString(),
                    roleActivityParticipants = 1,
                    sex = if (isSexBoy) 1 else 0,
                    status = if (hasHand.value == true) 1 else 0,
                    uid = mUid.toInt()

                )
                mRegisterActivityPresenter!!.registerActivity(registerActivityRequest)
            }
        }
        // The sex choice is a plain field, not LiveData, because it never affects whether the
        // button is enabled.
        binding.radiogroupSex.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.cboxMan) {
                isSexBoy = true
            } else if (checkedId == R.id.cboxWoman) {
                isSexBoy = false
            }
        }
        binding.radiogroupHandConcat.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.handConcatOk) {
                hasHand.postValue(true)
            } else if (checkedId == R.id.handConcatNo) {
                hasHand.postValue(false)
            }
        }
        // The current value is read before posting because postValue only applies later, on the
        // main thread. The image flips immediately, while isCheck, and with it checkState, updates
        // afterwards.
        binding.linearLayout.setOnGlobalSingleClickListener {
            val isChe = isCheck.value == true
            isCheck.postValue(!isChe)
            if (!isChe) {
                binding.imgState1.setImageResource(R.drawable.sale_rbtn_right_state_select)
            } else {
                binding.imgState1.setImageResource(R.drawable.ico_radio_uncheck)
            }
        }
    }

    private fun initData() {
        // The !! fails when the activity was started without extras; a missing key yields 0.
        mActivityId = intent.extras!!.getInt("activityId")
        mGetActivityInfoPresenter.bindView(this)
        // The activity id is sent as topicId inside a SaveDraftsRequest, which is the request type
        // this presenter accepts.
        mGetActivityInfoPresenter.getActivityInfo(SaveDraftsRequest(topicId = mActivityId))
        initAgreementTextView(binding.txProtocol)
        // These two checks fire the radio-group listeners. That sets isSexBoy to true and posts
        // hasHand as true, so the defaults match the submitted values.
        binding.cboxMan.isChecked = true
        binding.handConcatOk.isChecked = true
    }

    override fun onGetActivityInfoSuccess(data: GetActivityInfoResponse) {
        // Either of the two HttpStatus codes counts as success; any other code shows the server
        // message.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.activity?.let {
                // A null count is shown as 0, for example "剩余0人". If activity is null, neither the
                // text nor the bean is updated.
                binding.txRestManNum.text = "剩余${it.remainingRegisteredPeopleNumber ?: 0}人"
                mActivityBean = it
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onRegisterActivitySuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("报名成功")
            // Posted before finish so that subscribers learn that registration for mActivityId
            // succeeded.
            EventBus.getDefault().post(RegisterApplyEvent(mActivityId, true))
            finish()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private data class ClickableText(val text: String, val onClick: () -> Unit)

    private fun initAgreementTextView(tv: ClickableSpanTextView) {
        val clickableTexts = listOf(
            ClickableText("《风险告知及免责声明》") {
                showProtocolDialog()
            },
            ClickableText("《安全防范注意事项》") {
                showProtocolDialog()
            }
        )
        /**
         * Each link text is located with indexOf, so it must appear verbatim in fullText. The
         * prefix "我已阅读并同意以下内容" is 11 characters long and the first title is also 11 characters, so
         * the first span covers indices 11 to 22.
         */
        val fullText = "我已阅读并同意以下内容《风险告知及免责声明》\n和《安全防范注意事项》"
        val spannableStringBuilder = SpannableStringBuilder(fullText)
        clickableTexts.forEach { clickableText ->
            val start =
                fullText.indexOf(clickableText.text)
            val end = start + clickableText.text.length
            // A title missing from fullText gives -1 and gets no spans. The end value computed
            // above is then unused.
            if (start != -1) {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#2196F3")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The colour span and the click span share the same range. Both titles open the
                // same risks dialog.
                spannableStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clickableText.onClick()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText =
                                false //避免默认添加下划线样式
                        }
                    },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        tv.text = spannableStringBuilder
        /**
         * Without a LinkMovementMethod, the ClickableSpan would never receive taps.
         */
        tv.movementMethod =
            LinkMovementMethod.getInstance() //确保TextView可以处理点击事件
        tv.highlightColor =
            Color.TRANSPARENT //关闭高亮
    }

    /**
     * The dialog is built once and reused on later taps. Its close callback removes it through the
     * same helper that shows it.
     */
    private fun showProtocolDialog() {
        if (mDialogRisksInformation == null) {
            mDialogRisksInformation = DialogRisksInformation(
                this, { DecorViewDialogHelper.removeDialog(this, mDialogRisksInformation!!) }
            )
        }
        DecorViewDialogHelper.showCustomDialog(this, mDialogRisksInformation!!)
    }

    /**
     * Detaches this activity from both presenters before the base class tears down. The register
     * presenter exists only if a click passed the phone checks.
     */
    override fun onDestroy() {
        mRegisterActivityPresenter?.unBindView()
        mGetActivityInfoPresenter.unBindView()
        super.onDestroy()
    }

}
