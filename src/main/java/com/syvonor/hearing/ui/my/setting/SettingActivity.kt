/*
 * Builds a settings screen that shows the user's real-name verification status, opens related
 * screens from its buttons, confirms logout through a bottom dialog, and hides a device and app
 * version line until the blank area is tapped enough times. onCreate inflates the view binding
 * before any init step, because every later method reads the binding field. The status label is
 * set in onCreate and again in onResume, so it is refreshed whenever the user comes back from a
 * screen this one opened.
 */
package com.syvonor.hearing.ui.my.setting

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.AppUtils
import com.hjq.device.compat.DeviceBrand
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.ui.my.verify.VerifyRealNameActivity
import com.syvonor.hearing.util.UserInfoManager
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivitySettingBinding
import uni.UNIBC9BF5E.databinding.DialogLogoutBinding

class SettingActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTopBar()
        initClick()
        initVersion()
        initData()
    }

    /**
     * Fills the version text while it is still hidden: the first line holds the device brand and
     * Android release, and the second holds the app's version code and name.
     */
    private fun initVersion() {
        binding.txVersion.text = buildString {
            append(
                "BrandName: ${DeviceBrand.getBrandName()}"
            )
            append(" ")
            append(
                """AndroidVersion: Android ${Build.VERSION.RELEASE}""".trimIndent()
            )
            append("\n")
            append(
                "VersionCode:${AppUtils.getAppVersionCode()}"
            )
            append(" ")
            append(
                "VersionName:${AppUtils.getAppVersionName()}"
            )
        }
    }


    private fun initTopBar() {
        binding.topbar.addLeftImageButton(
            R.mipmap.ic_back,
            R.id.bar_left
        ).setOnGlobalSingleClickListener {
            finish()
        }
        binding.topbar.setTitle("设置")
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Counts taps on the blank area; it is kept only while this activity instance lives and goes
     * back to 0 once the version line is revealed.
     */
    private var clickCount = 0

    private fun initClick() {

        binding.btnRealName.setOnGlobalSingleClickListener {
            startActivity(Intent(this, VerifyRealNameActivity::class.java))
        }

        binding.btnAccountManager.setOnGlobalSingleClickListener {
            startActivity(Intent(this, AccountManagerActivity::class.java))
        }

        binding.btnAboutUs.setOnGlobalSingleClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }

        binding.btnBlockList.setOnGlobalSingleClickListener {
            startActivity(Intent(this, BlockedUserListActivity::class.java))
        }

        binding.btnLogout.setOnGlobalSingleClickListener {
            showLogoutDialog()
        }

        // Tapping the blank area more than five times reveals the version info
        binding.btnBlank.setOnGlobalSingleClickListener {
            // With the check below, taps one to five only count up, and the sixth reveals the text
            // and resets the count, so another six taps are needed to pass the check again;
            // nothing shown here hides the text.
            clickCount++
            if (clickCount > 5) {
                clickCount = 0
                binding.txVersion.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Uses a local binding that shadows the activity's field, so the button handlers below act on
     * the dialog's own views.
     */
    private fun showLogoutDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.BOTTOM)
        val binding = DialogLogoutBinding.inflate(
            LayoutInflater.from(
                dialog.context
            )
        )
        dialog.setContentView(binding.root)
        // Confirming dismisses the dialog, clears the stored user info, overwrites the TOKEN entry
        // in the default MMKV store, and then closes this screen.
        binding.btnSure.setOnClickListener {
            dialog.dismiss()
            UserInfoManager.clearUserInfo()
            MMKV.defaultMMKV().putString("TOKEN", "")
            finish()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // With both of these off, the back key and outside touches cannot close the dialog, so
        // only its two buttons can.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The width and height are set after show() so they apply to the window that is now shown,
        // stretching the sheet across the screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initData() {

        val realNameVerificationStatus = UserInfoManager.realNameVerificationStatus
        // Only status 1 gets the first label; any other value, including 0 or a negative one, gets
        // the second.
        if (realNameVerificationStatus == 1) {
            binding.tvState.text = "已认证"
        } else {
            binding.tvState.text = "未认证"
        }

    }
}
