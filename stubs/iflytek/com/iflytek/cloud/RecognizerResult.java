// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), written from the app's callers:
// one result of a session, as JSON text.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String mResult;

    public RecognizerResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
