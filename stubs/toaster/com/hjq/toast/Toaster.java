// Stand-in for the Toaster library (com.hjq.toast.Toaster), written from the app's callers:
// shows the text as an android Toast on the main thread; works without init().
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;

    private Toaster() {}

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        Context context = context();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = () -> Toast.makeText(context, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * Without init() this stub uses the current application found by reflection, and show() does
     * nothing if that lookup fails; the library's Toaster throws IllegalStateException when shown
     * before init().
     */
    private static Context context() {
        if (sApplication != null) {
            return sApplication;
        }
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
