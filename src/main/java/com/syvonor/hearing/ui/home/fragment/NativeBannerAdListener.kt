/*
 * Receives the result of a native express banner ad request and feeds it back into HomeFragment.
 * Every failure or empty result marks the ad as loaded and lets the fragment decide how to build
 * its banner. A successful load caches only the first ad and hands it to the fragment for listener
 * binding and rendering.
 */
package com.syvonor.hearing.ui.home.fragment

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

private class NativeBannerAdListener(
    private val fragment: HomeFragment,
    private val activity: Activity,
) : TTAdNative.NativeExpressAdListener {
    override fun onError(
        code: Int,
        message: String,
    ) {
        Log.e("NativeBannerAd", "广告加载失败: $code, $message")


        // Marking the ad as loaded even on error lets checkAdStatusAndSetupBanner go ahead with
        // the banner instead of waiting for an ad that will not come.
        fragment.hasAdLoaded = true
        fragment.checkAdStatusAndSetupBanner()
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        Log.d("NativeBannerAd", "广告加载成功，数量: ${ads?.size ?: 0}")

        if (ads == null) return

        if (ads.isEmpty()) {
            Log.e("NativeBannerAd", "广告列表为空")

            fragment.hasAdLoaded = true
            fragment.checkAdStatusAndSetupBanner()
            return
        }

        // Only the first ad is used; with three ads returned, the other two are dropped.
        val nativeAd = ads[0]
        fragment.hasAdLoaded = true
        fragment.mCachedAd = HomeFragment.CachedAd(nativeAd, null, false, false, false)

        // The ad is cached before rendering starts, so the rendering path can already find it in
        // mCachedAd.
        fragment.bindAdListenerAndRender(activity, nativeAd)
    }
}
