// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers:
// the network, slot and app a splash request falls back to.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {

    private final String mAdnName;
    private final String mAdnSlotId;
    private final String mAppId;
    private final String mAppKey;

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        mAdnName = adnName;
        mAdnSlotId = adnSlotId;
        mAppId = appId;
        mAppKey = appKey;
    }
}
