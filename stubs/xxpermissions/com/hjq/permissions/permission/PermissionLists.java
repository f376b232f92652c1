// Stand-in for XXPermissions' PermissionLists (com.hjq.permissions.permission), written from the
// app's callers: factories of the permissions the app asks for, each naming its manifest permission.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {}

    public static IPermission getAccessFineLocationPermission() {
        return new Named(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return new Named(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static IPermission getCameraPermission() {
        return new Named(Manifest.permission.CAMERA);
    }

    public static IPermission getReadMediaImagesPermission() {
        return new Named(Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static IPermission getRecordAudioPermission() {
        return new Named(Manifest.permission.RECORD_AUDIO);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return new Named(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Each factory returns this bare name holder; XXPermissions instead returns its own permission
     * classes, which also carry Android-version and grant-check logic. Here only the name and
     * name-based equality exist.
     */
    private static final class Named implements IPermission {

        private final String mName;

        Named(String name) {
            mName = name;
        }

        @Override
        public String getPermissionName() {
            return mName;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IPermission
                    && mName.equals(((IPermission) other).getPermissionName());
        }

        @Override
        public int hashCode() {
            return mName.hashCode();
        }

        @Override
        public String toString() {
            return mName;
        }
    }
}
