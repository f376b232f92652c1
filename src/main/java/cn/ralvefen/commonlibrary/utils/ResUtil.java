/*
 * Gives the application's Resources from the app that Utils holds, for code without its own
 * Context.
 */
package cn.ralvefen.commonlibrary.utils;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

/**
 * 应用资源
 */
public class ResUtil {

    public static Resources getResources() {
        return Utils.getApp().getResources();
    }
}
