/*
 * Base activity that, on creation, sets up QMUI swipe-back and a translucent status bar, then
 * requests a light status bar mode. It also calls the vendor-specific MIUI and Flyme light-mode
 * helpers when those systems are detected, and logs the system UI flags before and after the
 * change. It offers three helpers that share one instance per dialog: a loading dialog rebuilt
 * only when its text changes, a permission dialog rebuilt only when its permission name changes,
 * and a settings launcher called from that dialog's confirm button. Subclasses inherit TAG, the
 * loading dialog and the status bar mode switches.
 */
package com.syvonor.hearing.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.syvonor.hearing.util.AppDialog
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.ReplaceWith
import uni.UNIBC9BF5E.databinding.DialogLoadingBinding

open class BaseActivity : AppCompatActivity() {
    @JvmField val TAG: String = this.javaClass.simpleName
    fun getTAG(): String = TAG
    private var networkReceiver: BroadcastReceiver? = null
    private var mOfflineDialog: DialogConfirmationNewView? = null
    /**
     * Reused across calls; together with currentText it records which text the cached dialog
     * shows.
     */
    protected var loadingDialog: AlertDialog? = null
    private var currentText: String? = null
    private var goToSetDialog: DialogConfirmationNewView? = null
    /**
     * Records the permission name goToSetDialog was built with, so the dialog is rebuilt only when
     * that name changes.
     */
    private var goToSetPermissionStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iniBar()

        logStatusBarInfo("Before setStatusBarLightModeWithQMUI")

        setStatusBarLightModeWithQMUI()

        // Posting to the decor view defers this log until queued view work has run, so it reads
        // the flags after the mode change has had a chance to apply.
        window.decorView.post {
            logStatusBarInfo("After setStatusBarLightModeWithQMUI")
        }

    }

    private fun initNetworkReceiver() {
        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only the legacy CONNECTIVITY_ACTION broadcast is handled; a reconnect is only
                // logged, and only a lost connection reaches showOfflineDialog.
                if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                    val isConnected = isNetworkAvailable()
                    Log.d(TAG, "Network state changed, connected: $isConnected")
                    if (!isConnected) {
                        Log.d(TAG, "Network lost, disconnecting")
                        showOfflineDialog()
                    }
                }
            }
        }
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, filter)
    }

    private fun showOfflineDialog() {
        // The dialog object is constructed only on the first loss; later losses find it non-null
        // and do nothing.
        if (mOfflineDialog == null) {
            mOfflineDialog = DialogConfirmationNewView(
                this,
                null,
                DialogConfirmationNewViewBean("网络")
            )
        }
    }

    fun showLoadingDialog(text: String) {
        // The dialog is rebuilt when none exists or the text differs: showing "A" twice reuses one
        // dialog, while "A" then "B" dismisses the first and inflates a new one.
        if (loadingDialog == null || currentText != text) {
            loadingDialog?.dismiss()
            currentText = text
            val dialogView = DialogLoadingBinding.inflate(layoutInflater)
            dialogView.txTip.text = text
            loadingDialog = AppDialog.showLoadingDialog(this, dialogView.root)
            // Not cancelable, so back presses and outside taps cannot close it; callers must call
            // dismissLoadingDialog.
            loadingDialog!!.setCancelable(false)
        }
        // Runs for both new and cached dialogs, so calling again with the same text re-shows the
        // existing one.
        loadingDialog!!.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onBackPressed()", "androidx.appcompat.app.AppCompatActivity"))
    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
        // A missing service or a null activeNetworkInfo both yield false through the == true
        // comparison.
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    private fun logStatusBarInfo(tag: String) {
        val decorView = window.decorView
        // The light status bar bit in these flags is what the log reports as LightStatusBar.
        val flags = decorView.systemUiVisibility

        Log.d(
            "StatusBarDebug",
            "$tag - LightStatusBar: ${
                (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
            }, Flags: $flags, MIUI: ${isMIUI()}, Flyme: ${isFlyme()}"
        )
    }

    private fun iniBar() {
        QMUISwipeBackActivityManager.init(getApplication())
        QMUIStatusBarHelper.translucent(this)
    }

    //     设置浅色状态栏
    protected fun setStatusBarLightModeWithQMUI() {

        // The generic QMUI call runs first; the vendor calls below follow only when their
        // detection succeeds.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // 对于Flyme和MIUI系统，确保文字颜色正确
        if (isFlyme()) {
            QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)
        }
        if (isMIUI()) {
            QMUIStatusBarHelper.MIUISetStatusBarLightMode(window, true)
        }
    }

    protected fun setStatusBarDarkModeWithQMUI() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    /**
     * MIUI is detected only by whether the class miui.os.Build can be loaded; any exception counts
     * as not MIUI.
     */
    private fun isMIUI() = try {
        @Suppress("PrivateApi")
        Class.forName("miui.os.Build")
        true
    } catch (e: Exception) {
        false
    }

    private fun isFlyme() = try {
        // Flyme is detected by reflectively calling a static Build.hasSmartBar; a missing method
        // throws and yields false, otherwise any non-null result counts as Flyme.
        val method = Build::class.java.getMethod("hasSmartBar")
        method.invoke(null) != null
    } catch (e: Exception) {
        false
    }

    fun showGoToSetDialog(permissionType: Int = 0) {
        // Types 1, 2 and 3 map to a permission name; any other value gives null, and the message
        // then omits the name through ?: "".
        val permissionStr = when (permissionType) {
            1 -> "定位"
            2 -> "通知"
            3 -> "录音"
            else -> null
        }

        // Built on the first call and again whenever the permission name changes.
        if (goToSetDialog == null || goToSetPermissionStr != permissionStr) {
            goToSetPermissionStr = permissionStr
            goToSetDialog = DialogConfirmationNewView(this, null, DialogConfirmationNewViewBean("权限获取提示",null ,"您已永久禁用${permissionStr?:""}权限",null,"暂不设置","去设置"))
        }

        goToSetDialog?.let {
            // The listener is replaced on every call; both buttons remove the dialog through
            // DecorViewDialogHelper, and only confirm then opens settings.
            it.mInterface = object : DialogConfirmationNewViewInterface{
                override fun onOkClick() {
                    // 通过使用全局的dialog控制器所产生的弹窗销毁方法
                    DecorViewDialogHelper.removeDialog(this@BaseActivity,goToSetDialog!!)
                    // 假如有权限，点击依旧是去设置页面设置
                    goToAppSettings()
                }

                override fun onCancleClick() {
                    // 通过使用全局的dialog控制器所产生的弹窗销毁方法
                    DecorViewDialogHelper.removeDialog(this@BaseActivity,goToSetDialog!!)
                }

            }
        }

        // Shows the cached or freshly built dialog through the same helper that the buttons use to
        // remove it.
        DecorViewDialogHelper.showCustomDialog(this@BaseActivity,goToSetDialog!!)

    }

    fun goToAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the details screen at this app's own package.
            data = Uri.fromParts("package", packageName, null)

            // 添加以下标志以确保可以启动
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // If the details screen cannot be started, the general settings screen is opened instead;
        // an exception from that second start is not caught here.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            // 如果标准方式失败，尝试备用方式
            val fallbackIntent = Intent(Settings.ACTION_SETTINGS)
            startActivity(fallbackIntent)
        }
    }
}
