package com.syvonor.hearing.util

import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.wechat.WeChatShareManager

/**
 * SDKs that may start only after the user agreed to the privacy policy (LottieSplashActivity calls
 * this on agreement and on every later start).
 */
object SDKLaterInit {

    fun initPrivacySDKs() {
        val context = MyApplication.appContext
        // 高德定位、搜索：隐私合规声明，同意后才能创建定位/搜索对象
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
        // 微信分享：注册应用
        WeChatShareManager.init(context)
    }
}
