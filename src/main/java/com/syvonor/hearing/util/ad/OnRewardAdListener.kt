/*
 * Callbacks a reward ad reports to its caller; only onRewardVerify has no default body.
 */
package com.syvonor.hearing.util.ad

import com.hjq.toast.Toaster

interface OnRewardAdListener {
    // 广告加载完成
    fun onAdLoaded() {}
    //展示
    fun onAdShow(){}
    // 广告关闭
    fun onAdClose(){}
    // 核心逻辑：是否允许发奖
    fun onRewardVerify(isRewardValid: Boolean)

    /**
     * By default every error shows the same toast, ignoring code and msg.
     */
    fun onError(code: Int, msg: String?) {
         Toaster.show("暂时没有广告，请稍后再试")
    }
}
