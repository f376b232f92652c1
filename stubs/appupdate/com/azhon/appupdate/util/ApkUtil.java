// Stand-in for AppUpdate's ApkUtil (com.azhon.appupdate.util), written from the app's callers:
// the installed version code of the app.
package com.azhon.appupdate.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ApkUtil {

    private ApkUtil() {}

    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
