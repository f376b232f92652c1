/*
 * Shows the signed-in user's avatar and name and lets the user change the name before moving on to
 * SelectSexActivity. On start, UserInfoPresenter loads the profile. A successful load saves the
 * uid in MMKV, shows the avatar, and fills the name field. Confirm sends an edit through
 * UserInfoEditPresenter only when the typed name differs from the loaded one, then opens the next
 * screen without waiting for the edit's reply.
 */
package com.syvonor.hearing.ui.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.UserInfoEditPresenter
import com.syvonor.hearing.presenter.UserInfoPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.EditUserInfoRequest
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityInputInfoBinding

class InfoActivity : BaseActivity(), UserInfoPresenter.UserInfoCallback,
    UserInfoEditPresenter.UserInfoCallback {

    private lateinit var binding : ActivityInputInfoBinding
    private var userInfoPresenter: UserInfoPresenter = UserInfoPresenter()
    private var userInfoEditPresenter: UserInfoEditPresenter = UserInfoEditPresenter()
    /**
     * Holds the name last loaded from the server. Confirm compares the typed name with it to
     * decide whether an edit request is needed.
     */
    private var userName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInputInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The system-bar insets become padding on the root view with id main, so its content is
        // not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        userInfoPresenter.bindView(this)
        userInfoEditPresenter.bindView(this)
        initView()
    }

    private fun initView() {
        userInfoPresenter.getUserInfo(BaseRequest(""))
        binding.tvSure.setOnGlobalSingleClickListener {
            val typedName = binding.etName.text.toString()
            // If the loaded name is "abc" and the field still reads "abc", no edit request is
            // sent. Before any load, an empty field matches the initial empty value.
            if (userName != typedName){
                userInfoEditPresenter.editUserInfo(EditUserInfoRequest(typedName,0))
            }
            ActivityUtils.startActivity(bundleOf("username" to typedName),SelectSexActivity::class.java)
            // Finishing right away runs onDestroy, which unbinds both presenters. The edit's reply
            // is therefore not handled by this screen.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        userInfoPresenter.unBindView()
        userInfoEditPresenter.unBindView()
    }
    override fun onUserInfoSuccess(data: UserInfoResponse) {
        val result = data.result
        // The profile is used only when the reply is OK and carries a result. Otherwise the fields
        // keep their current contents.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() && result != null){
            MMKV.defaultMMKV().putString("UID", result.uid)
            result.avatar?.let { avatar ->
                Glide.with(this).load(avatar).into(binding.ivHead)
            }
            userName = result.username
            binding.etName.setText(result.username)
        }
    }

    override fun onUserInfoSuccess(data: BaseResponse) {
        
    }
    /**
     * A failure from either presenter shows its message as a long toast.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        ToastUtils.showLong(msg)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }
}
