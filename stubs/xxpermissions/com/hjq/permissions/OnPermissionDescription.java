// Stand-in for XXPermissions' OnPermissionDescription (com.hjq.permissions), written from the
// app's callers: the description shown around a request. Asked first whether to go on; told
// when the system request starts and ends.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionDescription {

    default void askWhetherRequestPermissionContinue(Activity activity,
            List<IPermission> requestList, Runnable continueRequestRunnable,
            Runnable stopRequestRunnable) {
        continueRequestRunnable.run();
    }

    default void onRequestPermissionStart(Activity activity, List<IPermission> requestList) {}

    default void onRequestPermissionEnd(Activity activity, List<IPermission> requestList) {}
}
