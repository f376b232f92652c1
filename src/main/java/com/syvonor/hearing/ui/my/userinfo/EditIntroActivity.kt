/*
 * Lets the user edit their profile introduction and sends it to the server only when it has
 * changed. The current text comes from UserInfoManager and fills the input, while a TextWatcher
 * keeps a live length/100 counter. The top bar's right button compares the trimmed input with the
 * stored text and either asks EditUserInfoPresenter to submit an intro JSON body or just closes.
 * The presenter is bound in onCreate and unbound in onDestroy. A successful callback writes the
 * new text back to UserInfoManager and closes the screen.
 */
package com.syvonor.hearing.ui.my.userinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.EditUserInfoPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityEditIntroBinding

/**
 * Description: <编辑简介><br>
 */
class EditIntroActivity : BaseActivity(), EditUserInfoPresenter.UserInfoEditCallback {
    private lateinit var binding: ActivityEditIntroBinding
    /**
     * Created with the activity but only usable after bindView(this) in onCreate, because this
     * activity is the presenter's UserInfoEditCallback.
     */
    private val editUserInfoPresenter = EditUserInfoPresenter()
    // 当前简介和修改后的简介
    private var currentIntro: String = ""
    /**
     * Set only when the save button is pressed; onUserInfoEditSuccess rereads the input box
     * instead of using this field.
     */
    private var newIntro: String = ""
    // 最大字数限制
    private val maxLength = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化ViewBinding
        binding = ActivityEditIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 获取当前简介
        currentIntro = UserInfoManager.getIntroduction() ?: ""

        // 初始化视图
        initViews()

        // 初始化TopBar
        initTopBar()

        // 初始化Presenter
        editUserInfoPresenter.bindView(this)
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // 设置当前简介
        binding.tvIntro.setText(currentIntro)

        // 设置字数统计
        binding.tvNum.setText("${currentIntro.length}/$maxLength")

        // 监听输入变化，更新字数统计
        binding.tvIntro.addTextChangedListener(object : TextWatcher {
            // The counter is updated in onTextChanged, so the two other callbacks stay empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The length is counted in UTF-16 chars of the untrimmed text, so spaces count
                // too.
                val length = s?.length ?: 0
                binding.tvNum.setText("$length/$maxLength")
                // 显示超过字数限制提示
                if (length >= maxLength) {
                    // No input filter caps the length here, so the toast shows on every change
                    // that leaves 100 or more chars. Typing the 100th char shows it, and a
                    // 105-char text reads 105/100 and shows it again on each edit.
                    ToastUtils.showShort("超过字数限制啦")
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 初始化TopBar
     */
    private fun initTopBar() {
        val topBar = binding.topbar
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnClickListener { finish() }
        topBar.setTitle("编辑简介")

        // 添加右侧完成按钮
        val onlyRightView =
            LayoutInflater.from(this).inflate(R.layout.topbar_right_view, null)
        val rightParam = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rightParam.addRule(RelativeLayout.CENTER_VERTICAL)
        // A dp value of 0 gives a right margin of 0 px.
        rightParam.rightMargin = QMUIDisplayHelper.dp2px(this, 0)
        // The trimmed input is compared with the untrimmed stored intro. If the stored intro is
        // "hi" and the box holds "hi ", the trim gives "hi", so the screen closes with no request.
        onlyRightView.setOnClickListener {
            // 获取输入框中的新简介
            newIntro = binding.tvIntro.text.toString().trim()

            // 如果新简介有变化，才发送请求
            if (newIntro != currentIntro) {
                // Builds a body with the single key intro; the request is sent through the
                // presenter and its result is delivered to onUserInfoEditSuccess.
                val jsonObject = JsonUtils.toJson("intro", newIntro)
                val body = JsonUtils.generateJsonContentTypeRequestBody(jsonObject)
                editUserInfoPresenter.editUserInfo(body)
            } else {
                finish() // 没有变化，直接关闭
            }
        }
        topBar.addRightView(onlyRightView, R.id.bar_right, rightParam)
    }


    override fun onDestroy() {
        // Unbinding before super.onDestroy lets the presenter drop its reference to this activity.
        editUserInfoPresenter.unBindView()
        super.onDestroy()
    }

    /**
     * The text is saved locally only if the response code matches either HTTP_STATUS_OK or
     * HTTP_STATUS_200. Any other code leaves the screen open with no message.
     */
    override fun onUserInfoEditSuccess(data: BaseResponse) {
        //修改完成之后，更新本地存储的简介信息
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            // The text is read again from the input and trimmed, so it matches newIntro unless the
            // user edited it after pressing save.
            val intro = binding.tvIntro.text.toString().trim()
            UserInfoManager.updateIntroduction(intro)
            finish() // 修改成功，关闭当前Activity
        }
    }

}
