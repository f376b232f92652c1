/*
 * Intercepts the end of an XXPermissions request. It first reports the outcome to the caller's
 * callback. If anything was denied, it builds a hint text and shows it either as a toast or, when
 * the denied permissions are marked do-not-ask-again, in a confirmation dialog that leads to the
 * system settings page. The dialog is kept in goToSetDialog, attached through
 * DecorViewDialogHelper and bound to the activity through WindowLifecycleManager. Returning from
 * settings re-checks the whole request and reopens the dialog while anything is still denied, so
 * the callback can be invoked more than once.
 */
package com.syvonor.hearing.util.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.Toaster
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import uni.UNIBC9BF5E.R

/**
 * 自定义权限拦截器
 */
class PermissionInterceptor: OnPermissionInterceptor {

    /**
     * Holds the most recently created settings dialog; each showGoToSetDialog call replaces it,
     * and the button handlers read it back to remove it.
     */
    private var goToSetDialog:DialogConfirmationNewView? = null
    override fun onRequestPermissionEnd(
        activity: Activity,
        skipRequest: Boolean,
        requestList: List<IPermission>,
        grantedList: List<IPermission>,
        deniedList: List<IPermission>,
        callback: OnPermissionCallback?,
    ) {
        // The caller hears the first outcome before any hint is shown, so a later grant made in
        // settings arrives as a second onResult.
        callback?.onResult(grantedList, deniedList)

        if (deniedList.isEmpty()) {
            return
        }

        // True means the system will not prompt again and only the settings page can grant these
        // permissions, which is why this flag picks dialog over toast below.
        val doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)

        val permissionHint = generatePermissionHint(
            activity,
            deniedList,
            doNotAskAgain
        )


        if (doNotAskAgain) {
            showPermissionSettingDialog(
                activity,
                requestList,
                deniedList,
                callback,
                permissionHint
            )
        } else {
            Toaster.show(permissionHint)
        }

    }
    private fun showPermissionSettingDialog(
        activity: Activity,
        requestList: List<IPermission>,
        deniedList: List<IPermission>,
        callback: OnPermissionCallback?,
        permissionHint: String
    ) {
        // No dialog is attached to a finishing or destroyed activity; in that case the flow stops
        // here and no further callback follows.
        if (!activity.isFinishing && !activity.isDestroyed) {
            showGoToSetDialog(activity,requestList,deniedList,callback,permissionHint)
            goToSetDialog?.let {
                // This runs after showGoToSetDialog because that call assigns the field, so the
                // binding applies to the dialog just created.
                WindowLifecycleManager.bindDialogLifecycle(activity, it)
            }
        }
    }

    /**
     * 显示跳转设置页面弹窗
     */
    private fun showGoToSetDialog(
        activity: Activity,
        requestList: List<IPermission>,
        deniedList: List<IPermission>,
        callback: OnPermissionCallback?,
        permissionHint: String
    )
    {
        goToSetDialog = DialogConfirmationNewView(activity,
            bean = DialogConfirmationNewViewBean(title = "\u6743\u9650\u83b7\u53d6\u63d0\u793a2",
                positiveButtonText = "\u53bb\u8bbe\u7f6e",
                negativeButtonText = "\u6682\u4e0d\u8bbe\u7f6e",
                content = permissionHint)).apply {
            setMInterface(object :DialogConfirmationNewViewInterface{
                override fun onCancleClick() {
                    // Only dismisses; the denial was already reported in onRequestPermissionEnd.
                    DecorViewDialogHelper.removeDialog(activity, goToSetDialog!!)
                }

                override fun onOkClick() {
                    DecorViewDialogHelper.removeDialog(activity, goToSetDialog!!)
                    // Opens settings for the denied permissions only; the result lists passed back
                    // here are not used, and a fresh check is made instead.
                    XXPermissions.startPermissionActivity(activity, deniedList, object : OnPermissionCallback{
                        override fun onResult(
                            grantedList: List<IPermission>,
                            deniedList: List<IPermission>
                        ) {
                            // Rechecks every permission from the original request, not just those
                            // sent to settings; e.g. with three requested and one still missing,
                            // the dialog comes back for that one.
                            val deniedPermissions =
                                XXPermissions.getDeniedPermissions(activity,requestList)
            //判断是否有权限是没有给的
                            if (deniedPermissions.isNotEmpty()) {
                                // Each return from settings with denials left shows a new dialog
                                // with the do-not-ask-again hint, repeating until all are granted
                                // or the user cancels.
                                showPermissionSettingDialog(
                                    activity,
                                    requestList,
                                    deniedPermissions, callback,generatePermissionHint(
                                        activity,
                                        deniedPermissions,
                                        true
                                    ))
                            } else {
                                // Reports the full request list as granted with an empty denied
                                // list.
                                callback?.onResult(requestList, deniedPermissions)
                            }

                        }

                    })
                }

            })
        }
        DecorViewDialogHelper.showCustomDialog(activity,goToSetDialog!!)
    }




    /**
     * 根据被拒绝的权限生成提示文案
     */
    private fun generatePermissionHint(
        activity: Activity,
        permissions: List<IPermission>,
        isDoNotAskAgainPermissions: Boolean
    ): String {
        val nickNames = PermissionConverter.getNickNamesByPermissions(activity,permissions)
        return when {
            // Cases are checked in order: a lone fine-location denial uses that permission's own
            // description; exactly two permissions including both media images and camera use a
            // fixed media text; otherwise the nicknames fill one of two templates chosen by the
            // do-not-ask-again flag.
            permissions.size == 1
                    && permissions[0].permissionName ==
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                PermissionConverter.getDescriptionByPermission(activity,permissions[0])
            }
            permissions.size == 2
                    && permissions.any {
                it.permissionName == PermissionLists.getReadMediaImagesPermission().permissionName
            }
                    && permissions.any {
                it.permissionName == PermissionLists.getCameraPermission().permissionName
            } -> {
                activity.getString(R.string.common_permission_read_media_images_description)
            }

            isDoNotAskAgainPermissions -> {
                activity.getString(R.string.common_permission_fail_assign_hint_1, nickNames)
            }
            else -> {
                activity.getString(R.string.common_permission_fail_assign_hint_2, nickNames)
            }


        }
    }


    /**
     * 获取后台权限单独授权时选项提示文案
     */
    private fun getBackgroundPermissionOptionLabel(context: Context): String {
        // Uses the platform's label for the background option on Android 11 (API R) and later,
        // falling back to the app string when the API is unavailable or returns empty text.
        var backgroundPermissionOptionLabel: String? = null
        val packageManager = context.packageManager
        if (packageManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val label = packageManager.getBackgroundPermissionOptionLabel()
                if (!TextUtils.isEmpty(label)) {
                    backgroundPermissionOptionLabel = label.toString()
                }
            }
        }

        if (backgroundPermissionOptionLabel.isNullOrEmpty()) {
            backgroundPermissionOptionLabel = context.getString(R.string.common_permission_allow_all_the_time_option)
        }
        return backgroundPermissionOptionLabel
    }


}
