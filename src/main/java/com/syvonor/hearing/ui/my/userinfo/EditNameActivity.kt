/*
 * Lets the user change their nickname, checking it on the device before asking the server to save
 * it. An InputFilter caps the input at 20 chars, and a TextWatcher shows a live length/20 counter.
 * The save button runs handleSaveAction, which trims the name and checks that it is not empty, is
 * at least 2 chars and has no @, < or /. If the name differs from the stored one, it sends a
 * username JSON body through EditUserInfoPresenter; otherwise it closes. The presenter's callback
 * updates UserInfoManager and closes on code OK, and otherwise shows a once-per-30-days message.
 */
package com.syvonor.hearing.ui.my.userinfo

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.EditUserInfoPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityEditNameBinding

/**
 * Description: <修改名字><br>
 */
class EditNameActivity : BaseActivity(), EditUserInfoPresenter.UserInfoEditCallback {
    private lateinit var binding: ActivityEditNameBinding
    private val editUserInfoPresenter = EditUserInfoPresenter()
    // 当前名字和修改后的名字
    private var currentName: String = ""
    /**
     * Kept as a field because onUserInfoEditSuccess later saves this value, set in
     * handleSaveAction, to local storage.
     */
    private var newName: String = ""
    // 最大字数限制
    private val maxLength = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化ViewBinding
        binding = ActivityEditNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 获取当前名字
        currentName = UserInfoManager.getNickname().toString()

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
        // 设置提示文本
        binding.tvNotify.setText("请设置2-20个字符，不包括空格 @</等无效字符")
        // 设置当前名字
        binding.tvName.setText(currentName)
        // 设置字数统计
        binding.tvNum.setText("${currentName.length}/$maxLength")

        // 限制输入长度
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // LengthFilter cuts input past 20 chars: pasting 25 chars keeps only the first 20, so the
        // counter never passes 20/20.
        binding.tvName.filters = filters

        // 监听输入变化，更新字数统计
        binding.tvName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.toString()?.length ?: 0
                binding.tvNum.setText("$length/$maxLength")
                // 使用Toast显示超过字数限制提醒
                if (length == maxLength && count > 0) {
                    Toast.makeText(this@EditNameActivity, "超过字数限制啦！", Toast.LENGTH_SHORT).show()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 初始化TopBar
     */
    private fun initTopBar() {
        val topbar = binding.topbar
        topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnClickListener { finish() }
        topbar.setTitle("更改名字")

        // 添加右侧保存按钮
        val onlyRightView =
            LayoutInflater.from(this).inflate(R.layout.topbar_right_view, null)
        val rightParam = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rightParam.addRule(RelativeLayout.CENTER_VERTICAL)
        rightParam.rightMargin = QMUIDisplayHelper.dp2px(this, 0)
        onlyRightView.setOnClickListener {
            handleSaveAction()
        }
        topbar.addRightView(onlyRightView, R.id.bar_right, rightParam)
    }

    /**
     * 处理保存操作
     */
    private fun handleSaveAction() {
        // Trimming happens before every check, so " a " becomes "a", which is 1 char, and fails
        // the 2-char rule rather than the empty rule.
        newName = binding.tvName.text.toString().trim()
        // 验证名字是否为空
        if (newName.isEmpty()) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        // 验证名字是否符合要求
        if (newName.length < 2) {
            Toast.makeText(this, "昵称至少需要2个字符", Toast.LENGTH_SHORT).show()
            return
        }
        // 验证是否包含无效字符
        if (newName.contains("@") || newName.contains("<") || newName.contains("/")) {
            Toast.makeText(this, "不能包含@、<、/等特殊字符", Toast.LENGTH_SHORT).show()
            return
        }
        // 如果新名字和当前名字相同，直接关闭
        if (newName != currentName) {
            // 发送修改请求
            val jsonObject = JsonUtils.toJson("username", newName)
            val body = JsonUtils.generateJsonContentTypeRequestBody(jsonObject)
            editUserInfoPresenter.editUserInfo(body)
        } else {
            finish()
        }
    }


    override fun onDestroy() {
        // Unbinding before super.onDestroy lets the presenter drop its reference to this activity.
        editUserInfoPresenter.unBindView()
        super.onDestroy()
    }

    /**
     * Unlike the intro screen, only HTTP_STATUS_OK counts as success here. Any other code keeps
     * the screen open and shows the 30-day limit message, whatever the actual cause.
     */
    override fun onUserInfoEditSuccess(data: BaseResponse) {
        //修改完成之后，更新本地存储的名字信息
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() ) {
            // 更新本地存储
            UserInfoManager.updateNickname(newName)
            // 修改成功，关闭当前Activity
            finish()
        } else {
            ToastUtils.showShort("30天内只可修改一次名字")
        }
    }
}
