/*
 * Native-ad-to-banner bridge for the mediation SDK. It returns no view for any ad info, so no
 * native ad is rendered as a banner through this hook.
 */
package com.syvonor.hearing.ui.home.fragment

import android.view.View
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener

/**
 * 广告槽位监听器
 * 不提供原生广告转换的横幅view
 */
private class BannerSlotAdListener : MediationNativeToBannerListener() {
    override fun getMediationBannerViewFromNativeAd(adInfo: IMediationNativeAdInfo): View? {
        return null
    }
}
