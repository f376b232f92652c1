/*
 * Lets the user pick a gender and saves it for the username passed in the launching intent.
 * Tapping a choice sets type to 1 or 2 and highlights only that option. The confirm button sends
 * the username and type through UserInfoEditPresenter, and its success callback opens MainActivity
 * and closes this screen. The presenter is bound in onCreate before any click can fire a request,
 * and unbound in onDestroy.
 */
package com.syvonor.hearing.ui.login

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.request.EditUserInfoRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivitySelectSexBinding

/**
 * 选择性别
 */
class SelectSexActivity : com.syvonor.hearing.base.BaseActivity(),
    com.syvonor.hearing.presenter.UserInfoEditPresenter.UserInfoCallback {

    private val binding by lazy {
        ActivitySelectSexBinding.inflate(layoutInflater)
    }

    //用户名
    private var userName: String = ""

    //1男 2女
    private var type = 0

    private val userInfoEditPresenter by lazy { com.syvonor.hearing.presenter.UserInfoEditPresenter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root view with id main by the system bar insets so content is not drawn under
        // them, and returns the insets unchanged for child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        userInfoEditPresenter.bindView(this)
        initData()
        initView()
    }

    private fun initData() {
        intent.extras?.run {
            // Reads the "username" extra; if the key is missing the default "" is used, and with
            // no extras at all userName keeps its initial "".
            userName = getString("username", "")!!
        }
    }

    private fun initView() {
        // Each option sets its own background and resets the other to white, so only the latest
        // choice stays highlighted.
        binding.llMan.setOnGlobalSingleClickListener {
            type = 1
            binding.llMan.background = ContextCompat.getDrawable(this, R.drawable.rounded_corners_blue)
            binding.llWoman.background = ContextCompat.getDrawable(this, R.color.white)
        }

        binding.llWoman.setOnGlobalSingleClickListener {
            type = 2
            binding.llMan.background = ContextCompat.getDrawable(this, R.color.white)
            binding.llWoman.background = ContextCompat.getDrawable(this, R.drawable.rounded_corners_pink)
        }

        binding.tvSure.setOnGlobalSingleClickListener {
            // type is still 0 until an option is tapped, so no request is sent before a choice.
            if (type == 0) {
                ToastUtils.showLong("请选择性别")
            } else {
                userInfoEditPresenter.editUserInfo(EditUserInfoRequest(userName, type))
            }
        }
    }

    override fun onUserInfoSuccess(data: BaseResponse) {
        // Only code 0 saved the gender; any other code shows the server message and stays here.
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showShort(data.msg)
            return
        }
        // Starts MainActivity with an empty bundle, then finishes so this screen is not left on
        // the back stack.
        ActivityUtils.startActivity(bundleOf(), com.syvonor.hearing.MainActivity::class.java)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindView in onCreate.
        userInfoEditPresenter.unBindView()
    }

    /**
     * Failure, begin and finish callbacks are empty, so a failed request shows nothing and the
     * user stays on this screen.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }
}
