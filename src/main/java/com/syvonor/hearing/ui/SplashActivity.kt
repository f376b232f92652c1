/*
 * Runs the same consent flow as the animated splash, keyed on the "okoPrivacy" flag with a first
 * dialog and a second tip dialog. Instead of playing an animation, the launch path posts one
 * delayed task to a main-looper Handler. After 1000 ms that task opens the guide or login screen
 * based on "is_first_open" and finishes the splash. onDestroy clears everything still queued on
 * that handler.
 */
package com.syvonor.hearing.ui

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.ui.guide.GuideActivity
import com.syvonor.hearing.ui.login.LoginActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.SDKLaterInit
import com.syvonor.hearing.view.dialog.DialogPrivacy
import com.syvonor.hearing.view.dialog.DialogPrivacyInterface
import com.syvonor.hearing.view.dialog.DialogPrivacyTip
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.ActivityFlashBinding

/**
 * etc: 延时跳转的闪屏页面
 */
class SplashActivity : BaseNewActivity<ActivityFlashBinding>() {

    private var mPrivacyDialog: DialogPrivacy? = null
    private var mDialogPrivacyTip: DialogPrivacyTip? = null
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; kept as a field so
     * onDestroy can drop the pending task.
     */
    private val mHandler = Handler(Looper.getMainLooper())


    override fun getViewBinding(): ActivityFlashBinding {
        return ActivityFlashBinding.inflate(layoutInflater)
    }

    override fun initView() {

        //判断是否已经同意过隐私协议
        val okoPrivacy = MMKV.defaultMMKV().getBoolean("okoPrivacy", false)
        // The read defaults to false, so with no stored key the consent dialog is shown.
        if (okoPrivacy) {
            normalGo()
        } else {
            showPrivacyDialog()
        }
    }

    /**
     * Each call posts its own delayed task; it is reached only after consent is stored or just
     * given.
     */
    private fun normalGo() {
        //初始化隐私协议的SDK
        SDKLaterInit.initPrivacySDKs()

        //延时1秒后跳转
        mHandler.postDelayed({
            //跳转引导页或登录页
            if (MMKV.defaultMMKV().getBoolean("is_first_open", true)){
                // The "is_first_open" read defaults to true, so an unset key leads to the guide
                // screen.
                ActivityUtils.startActivity(GuideActivity::class.java)
            }else{
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return to it.
            finish()
        }, 1000)
    }

    /**
     * 第一次用户隐私权限授权弹窗
     * 正方：同意
     * 反方：展示第二次提示弹窗
     */
    private fun showPrivacyDialog() {
        if (mPrivacyDialog == null) {
            mPrivacyDialog = DialogPrivacy(this)
        }
        mPrivacyDialog?.let {
            it.mInterface = object : DialogPrivacyInterface {
                override fun onClick() {
                    DecorViewDialogHelper.removeDialog(
                        this@SplashActivity,
                        mPrivacyDialog!!
                    )
                    //保存标记，已经同意过协议
                    setOk()
                    //初始化隐私协议的SDK
                    normalGo()
                }

                override fun cancelClick() {
                    DecorViewDialogHelper.removeDialog(
                        this@SplashActivity,
                        mPrivacyDialog!!
                    )
                    // A first refusal leads to the tip dialog instead of closing the screen.
                    showTipDialog()
                }
            }
        }
        DecorViewDialogHelper.showCustomDialog(
            this@SplashActivity,
            mPrivacyDialog!!,
            cancelable = false
        )
    }

    /**
     * 用户隐私权限二次提示弹窗
     * 正方：同意
     * 反方：退出应用
     */
    private fun showTipDialog() {
        if (mDialogPrivacyTip == null) {
            mDialogPrivacyTip = DialogPrivacyTip(this)
        }
        mDialogPrivacyTip?.let {
            it.mInterface = object : DialogPrivacyInterface {
                override fun onClick() {
                    DecorViewDialogHelper.removeDialog(
                        this@SplashActivity,
                        mDialogPrivacyTip!!
                    )
                    //保存标记，已经同意过协议
                    setOk()
                    //初始化隐私协议的SDK
                    normalGo()
                }

                override fun cancelClick() {
                    DecorViewDialogHelper.removeDialog(
                        this@SplashActivity,
                        mDialogPrivacyTip!!
                    )
                    // Closes without saving the flag, so both dialogs appear again on the next
                    // launch.
                    finish()
                }

            }
        }
        DecorViewDialogHelper.showCustomDialog(
            this@SplashActivity,
            mDialogPrivacyTip!!,
            cancelable = false
        )
    }

    //保存标记，已经同意过协议
    private fun setOk() {
        // The only write of "okoPrivacy"; it happens solely from an agree click in either dialog.
        MMKV.defaultMMKV().putBoolean("okoPrivacy", true)
    }

    override fun onDestroy() {
        mPrivacyDialog?.let { DecorViewDialogHelper.removeDialog(this@SplashActivity, it) }
        // A null token removes every callback and message on this handler. If the screen is
        // destroyed within the 1000 ms, the pending navigation never runs.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
