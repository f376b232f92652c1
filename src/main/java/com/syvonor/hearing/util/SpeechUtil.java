/*
 * Gives one lazily created SpeechUtil per process through getInstance, which checks the field
 * again inside a lock on the class so concurrent first calls build only one.
 */
package com.syvonor.hearing.util;

import android.speech.SpeechRecognizer;

public class SpeechUtil {
    /**
     * SpeechRecognizer是封装使用语音识别技术的类。
     */
    private SpeechRecognizer speechRecognizer;

    private static SpeechUtil inistance;
    public static SpeechUtil getInstance() {
        if (inistance == null) {
            synchronized (SpeechUtil.class) {
                if (inistance == null) {
                    inistance = new SpeechUtil();
                }
            }
        }
        return inistance;
    }
}
