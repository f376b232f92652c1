// Stand-in for XXPermissions' OnPermissionInterceptor (com.hjq.permissions), written from the
// app's callers: it gets the result of a request first; by default it hands it to the callback.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionInterceptor {

    default void onRequestPermissionEnd(Activity activity, boolean skipRequest,
            List<IPermission> requestList, List<IPermission> grantedList,
            List<IPermission> deniedList, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onResult(grantedList, deniedList);
        }
    }
}
