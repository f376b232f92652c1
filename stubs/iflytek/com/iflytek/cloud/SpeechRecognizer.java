// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), written from the app's callers:
// a recognizer that hears no microphone: it "hears" the text given by the system property
// iflytek.heard.text (or the environment variable IFLYTEK_HEARD_TEXT), the input of a run.
// A session begins, hears speech at a middle volume and hands the text over as one result in
// the SDK's JSON form ({"sn":1,"ls":false,"pgs":"apd","ws":[{"bg":0,"cw":[{"w":...}]}]});
// stopListening() ends the speech and gives the last (empty) result and the end of the session.
// With no text given, stopListening() reports the "no speech" error instead.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {

    private static final String HEARD_TEXT_PROPERTY = "iflytek.heard.text";
    private static final String HEARD_TEXT_ENV = "IFLYTEK_HEARD_TEXT";
    private static final int HEARD_VOLUME = 12;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecognizerListener mListener;
    private boolean mHeard;

    private SpeechRecognizer() {}

    /** Null when SpeechUtility.createUtility has not run, as with the SDK. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (!SpeechUtility.isCreated()) {
            return null;
        }
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mHandler.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    /** The settings (language, accent, timeouts...) change nothing in what is "heard". */
    public boolean setParameter(String key, String value) {
        return true;
    }

    private static String heardText() {
        String text = System.getProperty(HEARD_TEXT_PROPERTY);
        return text != null ? text : System.getenv(HEARD_TEXT_ENV);
    }

    public int startListening(RecognizerListener listener) {
        cancel();
        mListener = listener;
        String text = heardText();
        mHeard = text != null && !text.isEmpty();
        mHandler.post(() -> {
            if (mListener != listener) return;
            listener.onEvent(SpeechEvent.EVENT_SESSION_BEGIN, 0, 0, null);
            listener.onBeginOfSpeech();
            listener.onVolumeChanged(mHeard ? HEARD_VOLUME : 0, new byte[0]);
            if (mHeard) {
                listener.onResult(new RecognizerResult(result(1, false, text)), false);
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        RecognizerListener listener = mListener;
        mListener = null;
        if (listener == null) {
            return;
        }
        boolean heard = mHeard;
        mHandler.post(() -> {
            listener.onEndOfSpeech();
            if (heard) {
                listener.onResult(new RecognizerResult(result(2, true, null)), true);
            } else {
                listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "no speech heard"));
            }
            listener.onEvent(SpeechEvent.EVENT_SESSION_END, 0, 0, null);
        });
    }

    public void cancel() {
        mListener = null;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private static String result(int sn, boolean last, String text) {
        try {
            JSONArray ws = new JSONArray();
            if (text != null) {
                JSONObject word = new JSONObject().put("sc", 0).put("w", text);
                ws.put(new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word)));
            }
            return new JSONObject().put("sn", sn).put("ls", last).put("bg", 0).put("ed", 0)
                    .put("pgs", "apd").put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
