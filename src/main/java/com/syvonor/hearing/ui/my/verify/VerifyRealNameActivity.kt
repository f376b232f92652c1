/*
 * Collects a real name and ID number and submits them for real-name verification through
 * VerifyRealNamePresenter, which answers through onVerifySuccess. The submit button's enabled
 * state and colours depend on both fields being non-empty and the agreement toggle being on, and
 * they are recomputed whenever either input or the toggle changes. Submission validates locally,
 * disables the button, and sends a JSON body that includes the phone number from the user info
 * cached at creation. If the cached info marks the user as already verified, the stored values are
 * shown read-only and the submit button is hidden.
 */
package com.syvonor.hearing.ui.my.verify

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.VerifyRealNamePresenter
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.web.WebActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.utils.IDCardValidator
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityRealNameAuthenticationBinding

/**
 * 实名认证页面。
 *
 * 职责：
 * - 采集姓名与证件号码，并进行基础格式校验；
 * - 协议勾选后允许提交；
 * - 认证成功后写入 [UserInfoManager] 并关闭页面（不重新拉取用户信息），失败时提示错误信息。
 */
class VerifyRealNameActivity : BaseActivity(), VerifyRealNamePresenter.Callback {

    /** 视图绑定。 */
    private lateinit var binding: ActivityRealNameAuthenticationBinding

    /** 实名认证 Presenter。 */
    private val presenter: VerifyRealNamePresenter = VerifyRealNamePresenter()

    /** 协议是否已勾选。 */
    private var isAgreeProtocol: Boolean = false

    /** 初始化时缓存的用户信息（用于验证状态与手机号）。 */
    private var mUserInfo: UserInfoResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealNameAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter is bound here and unbound in onDestroy, so callbacks can only reach this
        // activity between those two points.
        presenter.bindView(this)
        // This is a single snapshot of the user info, and later changes to UserInfoManager are not
        // seen here; when it is null the form stays editable and phoneNo is passed as null.
        mUserInfo = UserInfoManager.userInfo

        initTopBar()
        initViews()
        // Watchers are attached before updateUIByVerifyStatus fills the fields, so that fill also
        // runs updateSubmitButtonState; the final call then sets the initial button state
        // explicitly.
        setupTextWatchers()
        setupProtocolText()
        updateUIByVerifyStatus()
        updateSubmitButtonState()
    }

    /** 初始化顶部标题栏。 */
    private fun initTopBar() {
        binding.topbar.addLeftImageButton(
            R.mipmap.ic_back,
            R.id.bar_left
        ).setOnClickListener {
            finish()
        }
        binding.topbar.setTitle("实名认证")
    }

    /** 初始化页面控件与点击事件。 */
    private fun initViews() {
        val descriptionTxt = "认证信息将用于听友说平台服务，与账号唯一绑定，无法解除绑定。听友说会对用户信息进行严格保密。"
        val spannableString = SpannableString(descriptionTxt)
        val keyword = "听友说平台服务"
        // indexOf returns -1 when the keyword is absent, and the guard below then skips the span;
        // with the current text the keyword starts at 7 and ends at 14, so characters 7 to 13 are
        // coloured.
        val startIndex = descriptionTxt.indexOf(keyword)

        if (startIndex >= 0) {
            val endIndex = startIndex + keyword.length
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.color_ffff9840
                    )
                ),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvNotice.text = spannableString

        // 协议勾选状态切换。
        binding.imgSelect.setOnClickListener {
            // Only this flag drives the button state; the icon is just redrawn to match it.
            isAgreeProtocol = !isAgreeProtocol
            binding.imgSelect.setImageResource(
                if (isAgreeProtocol) R.mipmap.icon_checked
                else R.mipmap.icon_checkbox
            )
            updateSubmitButtonState()
        }

        // 提交。
        binding.btnSubmit.setOnGlobalSingleClickListener {
            submitRealNameInfo()
        }
    }

    /** 监听输入变化，动态更新提交按钮状态。 */
    private fun setupTextWatchers() {
        // One watcher instance serves both inputs, and only afterTextChanged does any work.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { /* ignore */
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) { /* ignore */
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButtonState()
            }
        }
        binding.etName.addTextChangedListener(textWatcher)
        binding.etCardNo.addTextChangedListener(textWatcher)
    }

    /** 打开实名认证协议 H5。 */
    private fun setupProtocolText() {
        binding.tvProtocol.setOnClickListener {
            WebActivity.Companion.start(
                this,
                "实名认证协议",
                "https://www.app.example/realnameAuthentication/index.html#/"
            )
        }
    }

    /** 根据用户信息中的实名认证状态切换 UI 可编辑性。 */
    private fun updateUIByVerifyStatus() {
        val userInfo = mUserInfo ?: return
        val result = userInfo.result
        // Only the value 1 counts as verified; every other value leaves the form editable. In the
        // verified branch the checkbox icon shows checked, but isAgreeProtocol stays false, and
        // the submit button is hidden anyway.
        if (result.realNameVerified == 1) {
            binding.etName.isEnabled = false
            binding.etCardNo.isEnabled = false
            binding.imgSelect.isEnabled = false
            binding.btnSubmit.visibility = View.GONE
            binding.imgSelect.setImageResource(R.mipmap.icon_checked)
            binding.etName.setText(result.realName.toString())
            binding.etCardNo.setText(result.idCardNumber.toString())
        } else {
            binding.etName.isEnabled = true
            binding.etCardNo.isEnabled = true
            binding.imgSelect.isEnabled = true
            binding.btnSubmit.visibility = View.VISIBLE
        }
    }

    /** 根据表单完整度与协议勾选状态更新提交按钮可用性。 */
    private fun updateSubmitButtonState() {
        val name = binding.etName.text.toString().trim()
        val cardNo = binding.etCardNo.text.toString().trim()
        // Trimming means whitespace-only input counts as empty; for example, "  " becomes "" and
        // the button stays disabled.
        val isValid = name.isNotEmpty() && cardNo.isNotEmpty() && isAgreeProtocol
        with(binding.btnSubmit) {
            isEnabled = isValid
            if (isValid) {
                setTextColor(ContextCompat.getColor(this@VerifyRealNameActivity, R.color.white))
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@VerifyRealNameActivity,
                        R.color.color_ffff9840
                    )
                )
            } else {
                setTextColor(ContextCompat.getColor(this@VerifyRealNameActivity, R.color.color_ff999999))
                setBackgroundColor(ContextCompat.getColor(this@VerifyRealNameActivity, R.color.f5))
            }
        }
    }

    /** 本地校验输入并触发认证接口。 */
    private fun submitRealNameInfo() {
        val name = binding.etName.text.toString().trim()
        val cardNo = binding.etCardNo.text.toString().trim()

        // 基础校验：先校验格式，再校验协议。
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入真实姓名")
            return
        }
        if (cardNo.isEmpty()) {
            ToastUtils.showShort("请输入证件号码")
            return
        }
        if (!IDCardValidator.validate(cardNo)) {
            Toast.makeText(
                this@VerifyRealNameActivity,
                "请输入有效的身份证号码",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (!isAgreeProtocol) {
            Toast.makeText(
                this@VerifyRealNameActivity,
                "请先同意实名认证服务协议",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // 防重复提交。
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.text = "提交中..."
        // Keys and values are passed as alternating arguments; the phone number comes from the
        // cached snapshot, not from any input field.
        val json = JsonUtils.toJson(
            "idNo", cardNo,
            "name", name,
            "phoneNo", mUserInfo?.result?.mobile
        )
        val requestBody = JsonUtils.generateJsonContentTypeRequestBody(json)
        presenter.verify(requestBody)
    }

    /** 认证接口回调：成功后落地本地用户信息并关闭页面。 */
    override fun onVerifySuccess(data: BaseResponse) {
        // The button is restored before the code is checked, so both the success and the error
        // branch leave it usable again.
        binding.btnSubmit.isEnabled = true
        binding.btnSubmit.text = "提交"
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // 本地更新实名信息。
            if (mUserInfo != null) {
                val name = binding.etName.text.toString().trim()
                val cardNo = binding.etCardNo.text.toString().trim()
                UserInfoManager.updateRealNameVerification(name, cardNo, 1)
            }
            Toast.makeText(
                this@VerifyRealNameActivity,
                "实名认证成功",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        } else {
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.text = "提交"
            Toast.makeText(
                this@VerifyRealNameActivity,
                data.msg ?: "认证失败",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding after super.onDestroy means the presenter no longer refers to this activity.
        presenter.unBindView()
    }
}
