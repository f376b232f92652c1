// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers:
// the mediation part of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {

    private MediationSplashRequestInfo mSplashRequestInfo;
    private boolean mMuted;
    private final Map<String, Object> mExtraObject = new HashMap<>();
    private MediationNativeToBannerListener mNativeToBannerListener;

    private MediationAdSlot() {}

    public static class Builder {

        private final MediationAdSlot mSlot = new MediationAdSlot();

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            mSlot.mSplashRequestInfo = info;
            return this;
        }

        public Builder setMuted(boolean muted) {
            mSlot.mMuted = muted;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            mSlot.mExtraObject.put(key, value);
            return this;
        }

        public Builder setMediationNativeToBannerListener(MediationNativeToBannerListener listener) {
            mSlot.mNativeToBannerListener = listener;
            return this;
        }

        public MediationAdSlot build() {
            return mSlot;
        }
    }
}
