/*
 * Picks the launch path from the stored "okoPrivacy" flag. If the flag is set, the screen
 * initialises the privacy-gated SDKs and plays a one-shot Lottie animation. If not, it first shows
 * a consent dialog. Agreeing in either dialog saves the flag and joins that same path. Declining
 * the first dialog opens a second tip dialog, and declining that one closes the screen. When the
 * animation ends, the "is_first_open" flag picks the guide or login screen, and then the splash
 * finishes.
 */
package com.syvonor.hearing.ui

import android.animation.Animator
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
import uni.UNIBC9BF5E.databinding.ActivityLottieSplashBinding

/**
 * etc: 引入lottie动画的闪屏页面
 */
class LottieSplashActivity : BaseNewActivity<ActivityLottieSplashBinding>() {

    /**
     * Created lazily on the first showPrivacyDialog call and reused after that; onDestroy removes
     * it only if it was ever created.
     */
    private var mPrivacyDialog: DialogPrivacy? = null
    private var mDialogPrivacyTip: DialogPrivacyTip? = null


    override fun getViewBinding(): ActivityLottieSplashBinding {
        return ActivityLottieSplashBinding.inflate(layoutInflater)
    }

    override fun initView() {

        //判断是否已经同意过隐私协议
        val okoPrivacy = MMKV.defaultMMKV().getBoolean("okoPrivacy", false)
        // The read defaults to false, so a fresh install with no stored key goes to the consent
        // dialog.
        if (okoPrivacy) {
            normalGo()
        } else {
            showPrivacyDialog()
        }
    }

    /**
     * Reached either from the stored flag or right after setOk, so the SDK init always happens
     * after consent and before the animation starts.
     */
    private fun normalGo() {
        //初始化隐私协议的SDK
        SDKLaterInit.initPrivacySDKs()

        binding.lottieAnimation.apply {
            setAnimation("splash/splash.json")
            // A repeat count of 0 plays the animation once, so onAnimationEnd runs once and
            // navigation happens a single time.
            repeatCount = 0
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    //跳转引导页或登录页
                    if (MMKV.defaultMMKV().getBoolean("is_first_open", true)){
                        ActivityUtils.startActivity(GuideActivity::class.java)
                    }else{
                        ActivityUtils.startActivity(LoginActivity::class.java)
                    }
                    // Finishing takes the splash off the back stack, so Back from guide or login
                    // does not return here.
                    finish()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            playAnimation()
        }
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
            // The listener is reassigned on every call, replacing any earlier one on the reused
            // dialog instance.
            it.mInterface = object : DialogPrivacyInterface {
                override fun onClick() {
                    // Removes the dialog, then saves consent, then starts the launch path, so the
                    // next launch skips both dialogs.
                    DecorViewDialogHelper.removeDialog(
                        this@LottieSplashActivity,
                        mPrivacyDialog!!
                    )
                    //保存标记，已经同意过协议
                    setOk()
                    //初始化隐私协议的SDK
                    normalGo()
                }

                override fun cancelClick() {
                    DecorViewDialogHelper.removeDialog(
                        this@LottieSplashActivity,
                        mPrivacyDialog!!
                    )
                    // A first refusal does not exit; it escalates to the second tip dialog.
                    showTipDialog()
                }
            }
        }
        DecorViewDialogHelper.showCustomDialog(
            this@LottieSplashActivity,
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
                        this@LottieSplashActivity,
                        mDialogPrivacyTip!!
                    )
                    //保存标记，已经同意过协议
                    setOk()
                    //初始化隐私协议的SDK
                    normalGo()
                }

                override fun cancelClick() {
                    DecorViewDialogHelper.removeDialog(
                        this@LottieSplashActivity,
                        mDialogPrivacyTip!!
                    )
                    // Exits without calling setOk, so the next launch shows the first consent
                    // dialog again.
                    finish()
                }

            }
        }
        DecorViewDialogHelper.showCustomDialog(
            this@LottieSplashActivity,
            mDialogPrivacyTip!!,
            cancelable = false
        )
    }

    //保存标记，已经同意过协议
    private fun setOk() {
        // Written only from an agree click; initView reads this key to skip the dialogs.
        MMKV.defaultMMKV().putBoolean("okoPrivacy", true)
    }

    override fun onDestroy() {
        // Listeners are detached before the animation is cancelled, so stopping it here cannot
        // reach the navigation callback.
        binding.lottieAnimation.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
            clearAnimation()
        }
        // Removes the first consent dialog if it was ever created.
        mPrivacyDialog?.let { DecorViewDialogHelper.removeDialog(this@LottieSplashActivity, it) }
        super.onDestroy()
    }
}
