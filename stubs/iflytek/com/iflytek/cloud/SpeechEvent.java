// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), written from the app's callers:
// event types reported through RecognizerListener.onEvent.
package com.iflytek.cloud;

public final class SpeechEvent {

    public static final int EVENT_SESSION_BEGIN = 20001;
    public static final int EVENT_SESSION_END = 20002;

    private SpeechEvent() {}
}
