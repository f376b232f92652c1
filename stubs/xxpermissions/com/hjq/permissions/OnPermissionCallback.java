// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), written from the app's callers.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
