/*
 * Shows which sign-in methods are linked to the account and opens the screens that change them.
 * The presenter is bound to this activity in onCreate and unbound in onDestroy. Between those two
 * calls, every onResume shows the masked phone number and calls query, whose result arrives in
 * onQuery and fills the password, WeChat and Apple ID rows. Because the refresh runs in onResume,
 * the rows are reloaded each time the user returns from one of the bind or password screens.
 */
package com.syvonor.hearing.ui.my.setting

import android.content.Intent
import android.os.Bundle
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.QueryBindStatusPresenter
import com.syvonor.hearing.response.ApiBindingResponse
import com.syvonor.hearing.util.UserInfoManager
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityAccountManageBinding

class AccountManagerActivity :BaseActivity() ,QueryBindStatusPresenter.Callback{
    private lateinit var binding: ActivityAccountManageBinding
    private var presenter :QueryBindStatusPresenter = QueryBindStatusPresenter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.bindView(this)
        initTopBar()
        initClick()
    }
    private fun initClick(){

        binding.btnPhone.setOnGlobalSingleClickListener {
            startActivity(Intent(this, VerifyBindPhoneActivity::class.java))
        }
        binding.btnPass.setOnGlobalSingleClickListener {
            // Edit mode is inferred from the text updateUI writes: an empty password from the
            // server gives "未设置", so isEdit is false and the password screen opens for first-time
            // setting.
            val isEdit = binding.tvPass.text != "未设置"
            SetPassActivity.start(this, isEdit)
        }
        binding.btnWechat.setOnGlobalSingleClickListener {
            startActivity(Intent(this, BindWechatActivity::class.java))
        }
        binding.btnApple.setOnGlobalSingleClickListener {
            startActivity(Intent(this, BindAppleActivity::class.java))
        }
        binding.btnAccountCancel.setOnGlobalSingleClickListener {
            startActivity(Intent(this, CancelAccountFirstActivity::class.java))
        }
    }
    private fun initTopBar(){
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener { finish() }
        binding.topbar.setTitle("账户管理")
    }
    override fun onQuery(data: ApiBindingResponse) {
        updateUI(data)
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        super.onFail(presenter, msg, request)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super.onRequestBegin(presenter, request)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super.onRequestFinish(presenter, request)
    }
    private fun updateUI(data: ApiBindingResponse){
        // Each empty field falls back to a placeholder, and the password placeholder is the exact
        // string the password button checks.
        binding.tvPass.text = if (data.data.password.isNotEmpty()) data.data.password else "未设置"
        binding.tvWechat.text = if (data.data.wechatId.isNotEmpty()) data.data.wechatId else "未绑定"
        binding.tvAppleId.text = if (data.data.appleId.isNotEmpty()) data.data.appleId else "未绑定"
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the row shows UserInfoManager's current value each time
        // the screen comes back into view.
        binding.tvPhone.text = UserInfoManager.mobileInvisible
        presenter.query()
    }
}
