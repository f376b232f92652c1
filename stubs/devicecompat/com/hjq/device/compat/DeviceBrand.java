// Stand-in for DeviceCompat's DeviceBrand (com.hjq.device.compat), written from the app's callers:
// the brand name comes from android.os.Build.
package com.hjq.device.compat;

import android.os.Build;

public final class DeviceBrand {

    private DeviceBrand() {}

    public static String getBrandName() {
        return Build.BRAND;
    }
}
