// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), written from the app's callers.
// A request asks the system for what the app doesn't hold yet (from an activity, through its
// activity result registry) and, once the system answers, reports through the interceptor and the
// callback the permissions the system holds for the app (under Robolectric: those granted through
// its ShadowApplication). Held all along, or asked from a context that is no activity, it answers
// at once.
// A denied permission that was asked for before and for which the system would show no
// rationale counts as "do not ask again".
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {

    /** Names of the permissions a request has already asked the system for. */
    private static final Set<String> sAsked = new HashSet<>();
    /** Requests made, for the keys of their activity results. */
    private static int sRequests;

    private final Context mContext;
    private final List<IPermission> mPermissions = new ArrayList<>();
    private OnPermissionInterceptor mInterceptor;
    private OnPermissionDescription mDescription;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(IPermission permission) {
        if (permission != null && !mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions permissions(List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            permission(permission);
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        mDescription = description;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(mContext);
        List<IPermission> requestList = new ArrayList<>(mPermissions);
        OnPermissionInterceptor interceptor =
                mInterceptor != null ? mInterceptor : new OnPermissionInterceptor() {};
        if (getDeniedPermissions(mContext, requestList).isEmpty()) {
            interceptor.onRequestPermissionEnd(activity, true, requestList,
                    requestList, new ArrayList<>(), callback);
            return;
        }
        Runnable ask = () -> {
            if (mDescription != null) {
                mDescription.onRequestPermissionStart(activity, requestList);
            }
            String[] names = new String[requestList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = requestList.get(i).getPermissionName();
                sAsked.add(names[i]);
            }
            Runnable answered = () -> {
                List<IPermission> denied = getDeniedPermissions(mContext, requestList);
                List<IPermission> granted = new ArrayList<>(requestList);
                granted.removeAll(denied);
                if (mDescription != null) {
                    mDescription.onRequestPermissionEnd(activity, requestList);
                }
                interceptor.onRequestPermissionEnd(activity, false, requestList, granted, denied,
                        callback);
            };
            if (activity instanceof ComponentActivity) {
                List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                        "XXPermissions#" + sRequests++,
                        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                            launcher.get(0).unregister();
                            answered.run();
                        }));
                launcher.get(0).launch(names);
            } else {
                answered.run();
            }
        };
        if (mDescription != null) {
            mDescription.askWhetherRequestPermissionContinue(activity, requestList, ask, () -> {});
        } else {
            ask.run();
        }
    }

    // --- checks ---

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return ContextCompat.checkSelfPermission(context, permission.getPermissionName())
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> permissions) {
        return getDeniedPermissions(context, permissions).isEmpty();
    }

    public static List<IPermission> getDeniedPermissions(Context context,
            List<IPermission> permissions) {
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (!isGrantedPermission(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean isDoNotAskAgainPermission(Activity activity, IPermission permission) {
        return !isGrantedPermission(activity, permission)
                && sAsked.contains(permission.getPermissionName())
                && !activity.shouldShowRequestPermissionRationale(permission.getPermissionName());
    }

    public static boolean isDoNotAskAgainPermissions(Activity activity,
            List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (isDoNotAskAgainPermission(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    // --- the app's settings page ---

    public static void startPermissionActivity(Activity activity, List<IPermission> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Opens the settings page, then reports what the app holds of the given permissions. */
    public static void startPermissionActivity(Activity activity, List<IPermission> permissions,
            OnPermissionCallback callback) {
        startPermissionActivity(activity, permissions);
        // This stub reads the result at once, right after the settings page is started, so it
        // shows what was held before the user could change anything; the library reports only
        // after the user comes back from that page.
        if (callback != null) {
            List<IPermission> denied = getDeniedPermissions(activity, permissions);
            List<IPermission> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            callback.onResult(granted, denied);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
