// Stand-in for XXPermissions' IPermission (com.hjq.permissions.permission.base), written from the app's callers.
package com.hjq.permissions.permission.base;

public interface IPermission {

    /** The manifest name, e.g. android.permission.CAMERA. */
    String getPermissionName();
}
