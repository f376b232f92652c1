/*
 * Handles rewarded-ad events for the practice activity. A verified reward calls recoverAd and an
 * unverified one shows a failure toast. Error, show and close events each dismiss the loading
 * dialog.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import com.hjq.toast.Toaster
import com.syvonor.hearing.util.ad.OnRewardAdListener

class WatchAdRewardListener(private val activity: HearPracticeDoActivity) : OnRewardAdListener {
    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onRewardVerify(isRewardValid: Boolean) {
        if (isRewardValid) {
            activity.recoverAd()
        } else {
            Toaster.show("奖励获取失败")
        }
    }

    override fun onError(code: Int, msg: String?) {
        // Runs the interface's default error handling first, then dismisses the loading dialog.
        super.onError(code, msg)
        activity.dismissLoadingDialog()
    }

    override fun onAdShow() {
        activity.dismissLoadingDialog()
    }

    override fun onAdClose() {
        activity.dismissLoadingDialog()
    }
}
