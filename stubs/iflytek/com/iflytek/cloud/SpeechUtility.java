// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), written from the app's callers:
// the SDK set-up, which has to come before a recognizer is made.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility sUtility;

    private SpeechUtility() {}

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) {
            sUtility = new SpeechUtility();
        }
        return sUtility;
    }

    static synchronized boolean isCreated() {
        return sUtility != null;
    }
}
