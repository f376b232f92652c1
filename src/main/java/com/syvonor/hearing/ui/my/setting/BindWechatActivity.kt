/*
 * Lets the user bind or change a WeChat ID, with the same flow as the Apple page. Setup runs in
 * onCreate, and the confirm button validates the trimmed input and sends it to the presenter as
 * JSON under "wechatId". The result comes back through onSuccess, which updates the stored ID and
 * closes the page only on an OK code. The presenter is unbound in onDestroy.
 */
package com.syvonor.hearing.ui.my.setting

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.BindWechatPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityBindWechatBinding

/**
 * 绑定微信账号页面 - MVP架构
 */
class BindWechatActivity : BaseActivity(), BindWechatPresenter.Callback {

    private lateinit var binding: ActivityBindWechatBinding
    private val presenter = BindWechatPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindWechatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 绑定View到Presenter
        presenter.bindView(this)

        initTopBar()
        initView()
        initClick()
    }

    private fun initView() {
        // 如果已有绑定微信号，显示"修改微信账号"和填充现有值
        binding.run {
            // When an ID is already stored, the page becomes a modify screen and the field starts
            // with that ID, so the user can edit it directly.
            if (UserInfoManager.isWechatBound()) {
                tvTitle.text = "修改微信账号"
                etContent.setText(UserInfoManager.getWechatId())
            } else {
                tvTitle.text = "绑定微信账号"
            }
        }
    }

    private fun initClick() {
        binding.btnConfirm.setOnGlobalSingleClickListener {
            // Surrounding whitespace is removed before both checks, and the same trimmed value
            // goes into the request body.
            val wechatId = binding.etContent.text.toString().trim()

            // 验证微信号格式
            if (wechatId.isEmpty()) {
                ToastUtils.showShort("请输入微信号")
                return@setOnGlobalSingleClickListener
            }

            if (!isValidWechatId(wechatId)) {
                ToastUtils.showShort("请输入有效的微信号")
                return@setOnGlobalSingleClickListener
            }

            // 提交绑定
            val body = JsonUtils.generateJsonContentTypeRequestBody(
                JsonUtils.toJson("wechatId", wechatId)
            )
            presenter.bindWechat(body)
        }
    }


    /**
     * 验证微信号格式
     * 微信号规则：6-20个字符，可以是字母、数字、下划线、减号，必须以字母开头
     */
    private fun isValidWechatId(wechatId: String): Boolean {
        // One leading letter plus 5 to 19 letters, digits, underscores or hyphens gives 6 to 20
        // characters in all. For example, "wx_user1" passes, while "a1234" (5 characters) and
        // "1abcdef" (starts with a digit) fail.
        return Regex("^[a-zA-Z][a-zA-Z0-9_-]{5,19}$").matches(wechatId)
    }

    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener {
            finish()
        }
    }

    override fun onSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // 绑定/修改成功
            ToastUtils.showShort(if (UserInfoManager.isWechatBound()) "修改成功" else "绑定成功")
            // 更新本地微信信息
            UserInfoManager.setWechatId(binding.etContent.text.toString().trim())
            finish()
        } else {
            // A null msg on a failed response shows no toast at all.
            data.msg?.let { ToastUtils.showShort(it) }
        }
    }

    override fun onDestroy() {
        // Unbinding here stops the presenter from calling back into an activity that has been
        // destroyed.
        super.onDestroy()
        // 解绑View
        presenter.unBindView()
    }
}
