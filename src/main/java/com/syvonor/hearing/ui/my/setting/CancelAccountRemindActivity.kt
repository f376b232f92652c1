/*
 * Shows the cancellation reminder and gates the move to the apply step behind a checkbox. A single
 * isAgreed flag, flipped by the checkbox icon, drives the icon image, the next button's enabled
 * state, text color and stroke color, and the check made when the button is clicked. The protocol
 * link opens the cancellation notice in WebActivity.
 */
package com.syvonor.hearing.ui.my.setting

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.ui.web.WebActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityImportantReminderBinding

/**
 * 重要提醒页面
 */
class CancelAccountRemindActivity : BaseActivity() {

    private lateinit var binding: ActivityImportantReminderBinding

    // 协议同意状态
    private var isAgreed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportantReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化ActionBar
        initTopBar()
        // 初始化UI组件
        initView()
        // 初始化点击事件
        initClick()
    }

    /**
     * 初始化UI组件
     */
    private fun initView() {
        // 初始更新按钮状态
        updateNextButtonState()
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        // 同意协议按钮点击事件
        binding.ivAgree.setOnClickListener {
            // Each tap toggles the flag, so a second tap sets it back to false and disables the
            // button again.
            isAgreed = !isAgreed
            // 更新勾选图标
            binding.ivAgree.setImageResource(
                if (isAgreed) R.mipmap.icon_checked
                else R.mipmap.icon_checkbox
            )
            updateNextButtonState()
        }

        // 注销协议点击事件
        binding.tvProtocol.setOnClickListener {
            // 使用通用的WebActivity展示协议
            WebActivity.start(this, "听友账号注销须知", "https://www.app-vendor.example/accountCancellation/index.html")
        }

        // 下一步按钮点击事件
        binding.btnNext.setOnGlobalSingleClickListener {
            if (isAgreed) {
                // 跳转到申请注销页面
                val intent = Intent(this, CancelAccountApplyActivity::class.java)
                startActivity(intent)
                // Finishing drops this reminder, so backing out of the apply screen does not
                // return here.
                finish()
            } else {
                ToastUtils.showShort("请先阅读并同意注销须知")
            }
        }
    }

    /**
     * 更新下一步按钮状态
     */
    private fun updateNextButtonState() {
        // Called from initView and after every toggle, so the button's state and both colors
        // always match isAgreed: the agreed colors when true, the grey pair otherwise.
        binding.btnNext.isEnabled = isAgreed
        binding.btnNext.setTextColor(
            ContextCompat.getColor(
                this,
                if (isAgreed) R.color.color_ffff9840 else R.color.color_FFCCCCCC
            )
        )
        binding.btnNext.setStrokeColors(
            ColorStateList.valueOf(
                if (isAgreed) Color.parseColor(
                    "#ffff9840"
                ) else Color.parseColor("#FFCCCCCC")
            )
        )
    }

    /**
     * 初始化ActionBar
     */
    private fun initTopBar() {
        // Back only finishes this screen; since the code step finished itself before opening this
        // one, the user does not land on code entry again.
        binding.topbar.addLeftImageButton(
            R.mipmap.ic_back,
            R.id.bar_left
        ).setOnClickListener { finish() }
    }

}
