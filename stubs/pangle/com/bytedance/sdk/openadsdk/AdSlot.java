// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers:
// what an ad request asks for.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {

    private String mCodeId;
    private int mImgAcceptedWidth;
    private int mImgAcceptedHeight;
    private float mExpressViewAcceptedWidth;
    private float mExpressViewAcceptedHeight;
    private boolean mSupportDeepLink;
    private int mAdCount = 1;
    private int mOrientation = TTAdConstant.VERTICAL;
    private String mUserID;
    private TTAdLoadType mAdLoadType = TTAdLoadType.UNKNOWN;
    private MediationAdSlot mMediationAdSlot;

    private AdSlot() {}

    public int getAdCount() {
        return mAdCount;
    }

    public static class Builder {

        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImgAcceptedWidth = width;
            mSlot.mImgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressViewAcceptedWidth = width;
            mSlot.mExpressViewAcceptedHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            mSlot.mSupportDeepLink = support;
            return this;
        }

        public Builder setAdCount(int count) {
            mSlot.mAdCount = Math.max(1, count);
            return this;
        }

        public Builder setOrientation(int orientation) {
            mSlot.mOrientation = orientation;
            return this;
        }

        public Builder setUserID(String userId) {
            mSlot.mUserID = userId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            mSlot.mAdLoadType = type;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            mSlot.mMediationAdSlot = slot;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
