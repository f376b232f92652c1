/*
 * Decides whether an image load may start for a context. It refuses only when the context resolves
 * to an Activity that is finishing or destroyed.
 */
package com.syvonor.hearing.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 针对不同的上下文环境判断生命周期是否处于活跃
     * 针对context为ContextWrapper且baseContext为activity的，判断该activity
     */
    public static boolean assertValidRequest(Context context) {
        // Activity is itself a ContextWrapper, so it is tested first. Only one wrapper level is
        // unwrapped, and a null context or a non-Activity one such as the application context
        // returns true.
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) wrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }

        return true;
    }

    /**
     * 判断activity是否为空、正在结束或已销毁
     */
    private static boolean isDestroy(Activity activity) {
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
