// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers:
// how an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD }
