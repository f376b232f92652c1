/*
 * Watches the default network through ConnectivityManager and shows or hides a dialog on the
 * current Activity as connectivity changes. init must run first: it stores the FragmentActivity,
 * observes its lifecycle and registers networkCallback. Every callback event goes into
 * handleNetworkStateChange, which drops repeats of lastNetworkState and then dismisses the dialog,
 * shows the no-network dialog, or shows the poor-network dialog. Dialog work is posted to the main
 * looper and happens only while currentActivity is set; onResume sets it and onPause clears it.
 * cleanup unregisters the callback and drops every held reference.
 */
package com.syvonor.hearing.util.network

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syvonor.hearing.extend.showBottomToastShort
import uni.UNIBC9BF5E.R

/**
 * There is one shared instance from getInstance, and the private constructor stops callers from
 * creating others.
 */
class NetworkStateManager private constructor() : DefaultLifecycleObserver {
    private val TAG = "NetworkStateManager"
    private var activity: FragmentActivity? = null
    private var connectivityManager: ConnectivityManager? = null
    private var networkDialog: AlertDialog? = null
    /**
     * Both dialogs share this flag. It turns true only after show() returns and is cleared by the
     * dismiss listener or by dismissNetworkDialog.
     */
    private var isDialogShowing = false
    /**
     * Starting as AVAILABLE means a first onAvailable after registering counts as a repeat and
     * does nothing, while a first loss shows the dialog.
     */
    private var lastNetworkState: NetworkState = NetworkState.AVAILABLE
    private var currentActivity: Activity? = null

    companion object {
        @Volatile
        private var instance: NetworkStateManager? = null

        fun getInstance(): NetworkStateManager {
            // Double-checked locking: @Volatile makes the instance written inside the lock visible
            // to threads that read it outside.
            return instance ?: synchronized(this) {
                instance ?: NetworkStateManager().also { instance = it }
            }
        }
    }

    // 初始化
    fun init(activity: FragmentActivity) {
        this.activity = activity
        // When added, the observer is brought up to the lifecycle's current state, so onResume
        // fires at once if the activity is already resumed.
        activity.lifecycle.addObserver(this)

        connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        registerNetworkCallback()
    }

    //监听页面变化
    fun setCurrentActivity(activity: Activity?) {
        this.currentActivity = activity
    }

    // 网络回调
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            handleNetworkStateChange(NetworkState.AVAILABLE)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            handleNetworkStateChange(NetworkState.UNAVAILABLE)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            handleNetworkStateChange(NetworkState.UNAVAILABLE)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // A capability change that still has internet produces no event here, so only a lost
            // internet capability leads to POOR.
            if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                handleNetworkStateChange(NetworkState.POOR)
            }
        }
    }

    // 注册网络回调
    private fun registerNetworkCallback() {
        connectivityManager?.let { cm ->
            try {
                // Any exception, such as a missing permission, is only printed, and then no
                // network events ever arrive.
                cm.registerDefaultNetworkCallback(networkCallback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 处理网络状态变化
    private fun handleNetworkStateChange(newState: NetworkState) {
        // Repeats are dropped: two onLost calls in a row lead to at most one dialog. The state is
        // recorded even when no Activity can show a dialog, so that loss is not shown again until
        // the state changes.
        if (lastNetworkState == newState) return

        lastNetworkState = newState


        when (newState) {
            NetworkState.AVAILABLE -> {
                // 网络可用，关闭弹窗
                dismissNetworkDialog()
            }

            NetworkState.UNAVAILABLE -> {
                // 网络不可用，显示弹窗
                showNetworkDialog()
            }

            NetworkState.POOR -> {
                // 网络质量差，可以显示提示但不必强制阻塞
                showPoorNetworkDialog()
            }
        }

    }

    // 显示无网络弹窗
    private fun showNetworkDialog() {
        if (isDialogShowing) return
        // 使用维护的当前Activity
        val currentActivity = currentActivity ?: return

        if (currentActivity.isFinishing || currentActivity.isDestroyed) return


        // Network callbacks do not run on the main thread, and dialogs must be built there. The
        // checks repeat inside because the Activity may finish, or the network may return, before
        // the posted block runs.
        Handler(Looper.getMainLooper()).post {
            if (currentActivity.isFinishing || currentActivity.isDestroyed) return@post
            if (lastNetworkState == NetworkState.AVAILABLE) return@post

            try {
                val dialogView = LayoutInflater.from(currentActivity)
                    .inflate(R.layout.dialog_network_error, null)

                networkDialog = AlertDialog.Builder(currentActivity, R.style.NetworkDialogTheme)
                    .setView(dialogView)
                    .setCancelable(true)
                    .setPositiveButton("重试") { d, _ ->
                        checkNetworkAndDismiss()
                        // d.dismiss() closes the dialog whether or not the network check passed.
                        d.dismiss()
                    }
                    .setNegativeButton("设置") { d, _ ->
                        openNetworkSettings(currentActivity)
                        d.dismiss()
                    }
                    .create()

                // The identity check clears networkDialog only while it still points to this
                // dialog, so a reference to a newer dialog is kept.
                networkDialog?.setOnDismissListener { d ->
                    isDialogShowing = false
                    if (networkDialog === d) networkDialog = null
                }

                networkDialog?.show()
                // The flag is set only after show() returns; if show() throws, the catch block
                // resets it to false.
                isDialogShowing = true

            } catch (e: Exception) {
                e.printStackTrace()
                isDialogShowing = false
            }
        }
    }

    // 显示网络质量差弹窗
    private fun showPoorNetworkDialog() {
        if (isDialogShowing) return
        // 使用维护的当前Activity
        val currentActivity = currentActivity ?: return
        if (currentActivity.isFinishing || currentActivity.isDestroyed) return

        Handler(Looper.getMainLooper()).post {
            if (currentActivity.isFinishing || currentActivity.isDestroyed) return@post

            try {
                // Unlike the no-network dialog, this one uses the default theme and does not check
                // lastNetworkState again before showing.
                networkDialog = AlertDialog.Builder(currentActivity)
                    .setTitle("网络状况不佳")
                    .setMessage("当前网络连接不稳定，可能会影响使用体验")
                    .setPositiveButton("知道了", null)
                    .setCancelable(true)
                    .create()

                networkDialog?.setOnDismissListener { d ->
                    isDialogShowing = false
                    if (networkDialog === d) networkDialog = null
                }

                networkDialog?.show()
                isDialogShowing = true

            } catch (e: Exception) {
                e.printStackTrace()
                isDialogShowing = false
            }
        }
    }

    // 关闭网络弹窗
    private fun dismissNetworkDialog() {
        // Nothing is posted when no dialog is flagged as showing. The finally block clears the
        // flag even if dismiss() throws.
        if (!isDialogShowing) return

        Handler(Looper.getMainLooper()).post {
            try {
                networkDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isDialogShowing = false
            }
        }
    }

    // 检查网络并关闭弹窗
    private fun checkNetworkAndDismiss() {
        // The Retry button closes the dialog here only if an active network with internet
        // capability is found.
        if (isNetworkAvailable()) {
            dismissNetworkDialog()
        }
    }
    // 打开网络设置（增加安全性检查）
    private fun openNetworkSettings(activity: Activity) {
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_WIFI_SETTINGS
                // NEW_TASK lets the intent start from any context, and resolveActivity is checked
                // before starting to avoid launching an intent nothing handles.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                openFallbackSettings(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            openFallbackSettings(activity)
        }
    }

    private fun openFallbackSettings(ctx: Context) {
        // These actions are tried in order, and the first one that resolves is started.
        val actions = listOf(
            Settings.ACTION_WIRELESS_SETTINGS,
            Settings.ACTION_NETWORK_OPERATOR_SETTINGS,
            Settings.ACTION_SETTINGS
        )

        for (action in actions) {
            try {
                val intent = Intent(action).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                if (intent.resolveActivity(ctx.packageManager) != null) {
                    ctx.startActivity(intent)
                    return
                }
            } catch (e: Exception) {
                // 继续尝试下一个
            }
        }

        // This is reached only when none of the fallback actions could be started.
        showBottomToastShort("无法打开网络设置")

    }

    // 检查网络是否可用
    fun isNetworkAvailable(): Boolean {
        // Returns false before init or after cleanup, when connectivityManager is null, and also
        // when there is no active network or its capabilities are null.
        val network = connectivityManager?.run { activeNetwork }
        val cap = connectivityManager?.getNetworkCapabilities(network)
        return cap?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    // 生命周期管理
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // This stores the activity passed to init, not owner, as the dialog host.
        getInstance().setCurrentActivity(activity)
        Log.d(TAG, "onResume: ${activity?.javaClass?.simpleName}")
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.d(TAG, "onPause: 移除 ${currentActivity?.javaClass?.simpleName}")
        // The reference is cleared before dismissing, so state changes while paused skip both
        // dialogs.
        currentActivity = null // 清空Activity引用
        dismissNetworkDialog()
        super.onPause(owner)
    }

    // 清理资源
    fun cleanup() {
        try {
            // If the callback was never registered, the exception is only printed, and the dialog
            // and references are still cleared after it.
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissNetworkDialog()
        currentActivity = null

        connectivityManager = null
        this.activity = null
    }
}
