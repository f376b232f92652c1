// Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate.manager), written from the
// app's callers. download() does nothing when the offered version code is not newer than the
// installed one; else it shows the update dialog (version name and description; no "later"
// button when the upgrade is forced), and "update" hands the APK's URL to the system
// (ACTION_VIEW) instead of downloading and installing it itself.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.azhon.appupdate.util.ApkUtil;

public class DownloadManager {

    private static final String TAG = "DownloadManager";

    private final Builder mBuilder;

    private DownloadManager(Builder builder) {
        mBuilder = builder;
    }

    public void download() {
        Activity activity = mBuilder.mActivity;
        if (mBuilder.mApkVersionCode <= ApkUtil.getVersionCode(activity)) {
            Log.d(TAG, "no newer version than the installed one");
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (mBuilder.mApkVersionName == null ? "" : mBuilder.mApkVersionName))
                .setMessage(mBuilder.mApkDescription)
                .setCancelable(!mBuilder.mForcedUpgrade)
                .setPositiveButton("升级", (d, which) -> openApkUrl(activity));
        if (!mBuilder.mForcedUpgrade) {
            dialog.setNegativeButton("以后再说", null);
        }
        dialog.show();
    }

    private void openApkUrl(Activity activity) {
        if (mBuilder.mApkUrl == null || mBuilder.mApkUrl.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mBuilder.mApkUrl)));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "nothing opens " + mBuilder.mApkUrl, e);
        }
    }

    public static class Builder {

        private final Activity mActivity;
        private String mApkUrl;
        private int mApkVersionCode = Integer.MIN_VALUE;
        private String mApkVersionName;
        private boolean mForcedUpgrade;
        private String mApkDescription;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            mApkUrl = apkUrl;
            return this;
        }

        /** The system downloads the file: it names it, and shows its own notification. */
        public Builder apkName(String apkName) {
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            return this;
        }

        public Builder apkVersionCode(int apkVersionCode) {
            mApkVersionCode = apkVersionCode;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            mApkVersionName = apkVersionName;
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            mForcedUpgrade = forcedUpgrade;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            mApkDescription = apkDescription;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
