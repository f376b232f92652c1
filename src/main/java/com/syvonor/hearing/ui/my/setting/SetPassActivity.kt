/*
 * Shows a password form that either sets a first password or changes an existing one, chosen by a
 * boolean extra read in onCreate. That mode decides whether the old-password row is shown and
 * checked, which presenter sends the JSON body, and which success toast appears. The confirm
 * button runs validateInput first, so only passing input reaches a presenter, whose reply comes
 * back through onSuccess. Each of the three eye buttons keeps its own visibility flag, which
 * togglePasswordVisibility flips and updateEyeIcon mirrors onto the button.
 */
package com.syvonor.hearing.ui.my.setting

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.SetPassPresenter
import com.syvonor.hearing.presenter.UpdatePassPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.PasswordValidator
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityUpdatePwdBinding

class SetPassActivity : BaseActivity(),SetPassPresenter.Callback, UpdatePassPresenter.Callback {

    private lateinit var binding: ActivityUpdatePwdBinding
    /**
     * True when the caller reports an existing password; false when the extra is absent.
     */
    private var isModifyMode: Boolean = false

    private var isOldPassVisible = false
    private var isNewPassVisible = false
    private var isConfirmPassVisible = false
    private var setPassPresenter=SetPassPresenter()
    private var updatePassPresenter=UpdatePassPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityUpdatePwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both presenters are bound here because the mode is only known after the extra is read on
        // the next line.
        setPassPresenter.bindView(this)
        updatePassPresenter.bindView(this)
        // initView depends on this value, so the extra must be read before initView runs.
        isModifyMode=intent.getBooleanExtra(EXTRA_HAS_PASSWORD,false)
        initView()
        initTopBar()
        initClick()
        setupPasswordVisibilityToggle()
    }

    private fun initView() {

        // For example, start(activity, true) shows the old-password row and its tip, and
        // start(activity, false) hides both.
        if (isModifyMode) {
            // 修改密码模式
            binding.tvTitle.text = "修改密码"
            binding.linearOldPass.visibility = View.VISIBLE
            binding.tvTip4.visibility=View.VISIBLE
        } else {
            // 设置密码模式
            binding.tvTitle.text = "设置密码"
            binding.linearOldPass.visibility = View.GONE
            binding.tvTip4.visibility=View.GONE
        }
    }

    private fun setupPasswordVisibilityToggle() {
        // 旧密码眼睛按钮
        binding.ivOldPassEye.setOnClickListener {
            // The handler stores the returned value, so the flag and the field's transformation
            // stay in step.
            isOldPassVisible = togglePasswordVisibility(binding.etOldPass, isOldPassVisible)
            updateEyeIcon(binding.ivOldPassEye, isOldPassVisible)
        }

        // 新密码眼睛按钮
        binding.ivNewPassEye.setOnClickListener {
            isNewPassVisible = togglePasswordVisibility(binding.etNewPass, isNewPassVisible)
            updateEyeIcon(binding.ivNewPassEye, isNewPassVisible)
        }

        // 再次输入新密码眼睛按钮
        binding.ivNewPassAgainEye.setOnClickListener {
            isConfirmPassVisible = togglePasswordVisibility(
                binding.etNewPassAgain,
                isConfirmPassVisible
            )
            updateEyeIcon(binding.ivNewPassAgainEye, isConfirmPassVisible)
        }
    }

    /**
     * Returns the new visibility state: a visible field becomes masked and returns false, and a
     * masked field becomes plain text and returns true.
     */
    private fun togglePasswordVisibility(editText: EditText, isVisible: Boolean): Boolean {
        return if (isVisible) {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            // Puts the cursor after the last character once the transformation method is swapped.
            editText.setSelection(editText.text.length)
            false
        } else {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            editText.setSelection(editText.text.length)
            true
        }
    }

    /**
     * The selected state of the eye button mirrors whether its field shows plain text.
     */
    private fun updateEyeIcon(imageView: ImageView, isVisible: Boolean) {
        if (isVisible) {
            imageView.isSelected = true
        } else {
            imageView.isSelected = false
        }
    }
    private fun initClick(){
        binding.btnConfirm.setOnClickListener {
            if (validateInput()) {
                if(isModifyMode){
                    val oldPass=binding.etOldPass.text.toString()
                    val newPass=binding.etNewPass.text.toString()
                    // Validation has already made the new and confirm fields equal, so
                    // "newPassword" and "password" carry the same string here.
                    var data=JsonUtils.generateJsonContentTypeRequestBody(
                    JsonUtils.toJson(
                        "oldPassword",oldPass,"newPassword",binding.etNewPassAgain.text.toString(),"password",newPass))
                    updatePassPresenter.setPass(data)
                }else{
                    val newPass=binding.etNewPass.text.toString()
                    var data=JsonUtils.generateJsonContentTypeRequestBody(
                    JsonUtils.toJson(
                        "newPassword",binding.etNewPassAgain.text.toString(),"password",newPass))
                    setPassPresenter.setPass(data)
                }

            }
        }
    }


    /**
     * Stops at the first failure and shows one toast for it. For example, "abc" and "abd" fail the
     * equality check, so PasswordValidator is never called.
     */
    private fun validateInput(): Boolean {
        if (isModifyMode) {
            val oldPass = binding.etOldPass.text.toString()
            // The old password is required only in modify mode, and only for being non-empty.
            if (oldPass.isEmpty()) {
                ToastUtils.showShort("请输入旧密码")
                return false
            }
        }

        val newPass = binding.etNewPass.text.toString()
        val newPassAgain = binding.etNewPassAgain.text.toString()

        if (newPass.isEmpty()) {
            ToastUtils.showShort("请输入新密码")
            return false
        }
        if (newPassAgain.isEmpty()) {
            ToastUtils.showShort("请再次输入新密码")
            return false
        }
        if (newPass != newPassAgain) {
            ToastUtils.showShort("两次输入的密码不一致")
            return false
        }
        // The strength rule lives in PasswordValidator; any invalid result shows the same toast.
        val validationResult = PasswordValidator.validatePassword(newPass)
        if (!validationResult.isValid) {
            ToastUtils.showShort("密码设置过于简单")
            return false
        }

        return true
    }

    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnClickListener {
                finish()
            }
    }

    /**
     * One handler serves replies from both presenters. The mode chooses the toast, and a code
     * other than HTTP_STATUS_OK shows the server's msg and keeps the form open.
     */
    override fun onSuccess(data: BaseResponse) {
        if(data.code==HttpStatus.HTTP_STATUS_OK.getCode()){
            ToastUtils.showShort(if(isModifyMode) "密码修改成功" else"密码设置成功")
            finish()
        }else{
            ToastUtils.showLong(data.msg)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases both presenters bound in onCreate.
        setPassPresenter.unBindView()
        updatePassPresenter.unBindView()
    }

    companion object {
        private const val EXTRA_HAS_PASSWORD = "extra_has_password"

        /**
         * Only AccountManagerActivity can launch this screen, and hasPassword selects modify mode.
         */
        fun start(activity: AccountManagerActivity, hasPassword: Boolean) {
            val intent = Intent(activity, SetPassActivity::class.java)
            intent.putExtra(EXTRA_HAS_PASSWORD, hasPassword)
            activity.startActivity(intent)
        }
    }
}
