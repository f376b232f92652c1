/*
 * Lets the user bind or change an Apple ID. onCreate inflates the layout, attaches the activity to
 * the presenter, then sets up the back button, the title and the confirm button. Tapping confirm
 * trims and checks the input, wraps it as a JSON body under the key "appleId" and passes it to the
 * presenter, whose reply arrives in onSuccess. The presenter is detached again in onDestroy.
 */
package com.syvonor.hearing.ui.my.setting

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.BindAppleIDPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityBindAppleBinding

/**
 * 绑定Apple账号页面 - MVP架构
 */
class BindAppleActivity : BaseActivity(), BindAppleIDPresenter.Callback {

    private lateinit var binding: ActivityBindAppleBinding
    private val presenter = BindAppleIDPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindAppleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 绑定View到Presenter
        presenter.bindView(this)

        initTopBar()
        initView()
        initClick()
    }

    private fun initView() {
        // 如果已有绑定Apple账号，显示"修改Apple账号"和填充现有值
        binding.run {
            // The stored bound state chooses the title text and pre-fills the field with the
            // current ID.
            if (UserInfoManager.isAppleBound()) {
                tvTitle.text = "修改Apple账号"
                etContent.setText(UserInfoManager.getAppleId())
            } else {
                tvTitle.text = "绑定Apple账号"
            }
        }
    }

    private fun initClick() {
        binding.btnConfirm.setOnGlobalSingleClickListener {
            // Trimming turns input of only spaces into an empty string, which the first check
            // catches.
            val appleId = binding.etContent.text.toString().trim()

            // 验证Apple ID格式
            if (appleId.isEmpty()) {
                ToastUtils.showShort("请输入Apple ID")
                return@setOnGlobalSingleClickListener
            }

            if (!isValidAppleId(appleId)) {
                ToastUtils.showShort("请输入有效的Apple ID")
                return@setOnGlobalSingleClickListener
            }

            // 提交绑定
            val body = JsonUtils.generateJsonContentTypeRequestBody(
                JsonUtils.toJson("appleId", appleId)
            )
            presenter.bindApple(body)
        }
    }


    /**
     * 验证Apple ID格式（按手机号规则校验）
     */
    private fun isValidAppleId(appleId: String): Boolean {
        // Accepts exactly 11 digits, where the first is 1 and the second is 3 to 9. For example,
        // "13812345678" passes and "12812345678" fails on its second digit.
        return Regex("^1[3-9]\\d{9}$").matches(appleId)
    }

    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener {
            finish()
        }
    }

    override fun onSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // 绑定/修改成功
            ToastUtils.showShort(if (UserInfoManager.isAppleBound()) "修改成功" else "绑定成功")
            // 更新本地Apple账号信息
            UserInfoManager.setAppleId(binding.etContent.text.toString().trim())
            finish()
        } else {
            // A non-OK code shows the server message if there is one, and the page stays open for
            // another try.
            data.msg?.let { ToastUtils.showShort(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑View
        presenter.unBindView()
    }
}
