// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), written from the app's callers:
// result codes.
package com.iflytek.cloud;

public final class ErrorCode {

    public static final int SUCCESS = 0;
    /** No speech was heard in the session. */
    public static final int MSP_ERROR_NO_DATA = 10118;

    private ErrorCode() {}
}
