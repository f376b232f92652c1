// Stand-in for AndroidAutoSize's LogUtils (me.jessyan.autosize.utils), written from the app's
// callers: whether AutoSize's debug logging is on. Nothing in the app switches it on.
package me.jessyan.autosize.utils;

public final class LogUtils {

    private LogUtils() {}

    public static boolean isDebug() {
        return false;
    }
}
