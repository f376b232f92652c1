// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers:
// the mediation state of a rewarded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {

    /** Whether the ad can still be shown. */
    boolean isReady();
}
