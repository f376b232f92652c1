/*
 * Watches the headset connection during a test and shows one reusable dialog for it.
 * CoroutineHeadsetMonitor reports changes, and a disconnect shows the dialog in its disconnected
 * state. A later reconnect switches the dialog to the connected state and cancels it after two
 * seconds. Both that timed cancel and a user cancel reach offineDialogDismiss through the cancel
 * listener.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.base

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.viewbinding.ViewBinding

import com.syvonor.hearing.util.CoroutineHeadsetMonitor
import com.syvonor.hearing.view.HeadSetOfflineDialog

abstract class ProfessionalTestStartParentActivity<T : ViewBinding>
    : ProfessionalTestNoiseParentActivity<T>(), CoroutineHeadsetMonitor.HeadsetListener {

    private var isRegisterCoroutineHeadsetMonitor = false
    protected var mHeadSetDialog: HeadSetOfflineDialog? = null
    /**
     * While true, each onResume registers through startMoniterHeadset; when false, monitoring
     * begins only once a subclass calls startMoniterHeadset.
     */
    protected var isDefaultStartMoniterHeadset = true
    //默认断开耳机连接
    private var isHeadsetDisConnect = true

    /**
     * The handler is bound to the main looper, so dismissRunnable always touches the dialog on the
     * UI thread. It cancels the dialog, so offineDialogDismiss runs as after a cancel by the user.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable {
        mHeadSetDialog?.cancel()
    }

    protected fun startMoniterHeadset() {
        CoroutineHeadsetMonitor.getInstance(this).register(this)
        isRegisterCoroutineHeadsetMonitor = true
    }

    override fun onPause() {
        if (isRegisterCoroutineHeadsetMonitor) {
            CoroutineHeadsetMonitor.getInstance(this).unregister(this)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isRegisterCoroutineHeadsetMonitor){
            CoroutineHeadsetMonitor.getInstance(this).register(this)
        }
        if (isDefaultStartMoniterHeadset){
            startMoniterHeadset()
        }
    }

    override fun onHeadsetStateChanged(state: CoroutineHeadsetMonitor.HeadsetState) {
        // Wired and Bluetooth connections are handled alike, and any other state is ignored.
        when (state) {
            CoroutineHeadsetMonitor.HeadsetState.WIRED_CONNECTED ->{
                Log.d(getTAG(),"耳机 WIRED_CONNECTED")
                headsetConnect()
            }

            CoroutineHeadsetMonitor.HeadsetState.BLUETOOTH_CONNECTED -> {
                Log.d(getTAG(),"耳机 BLUETOOTH_CONNECTED")
                headsetConnect()
            }

            CoroutineHeadsetMonitor.HeadsetState.DISCONNECTED -> {
                Log.d(getTAG(),"耳机 DISCONNECTED")
                headsetDisConnect()
            }
            else -> {

            }
        }
    }

    open fun headsetDisConnect(){
        isHeadsetDisConnect = false
        // Drops a pending two-second cancel left by an earlier reconnect, so that cancel cannot
        // close the dialog now showing the disconnect.
        handler.removeCallbacks(dismissRunnable)
        showHeadSetDialog()
        mHeadSetDialog!!.changeState(true)
    }

    open fun headsetConnect(){
        // The connected state is shown only while isHeadsetDisConnect is false. In that case the
        // dialog cancels itself after 2000 ms.
        if (isHeadsetDisConnect){
            // Example: a headset already plugged in at start reports WIRED_CONNECTED while the
            // flag is still true, so no dialog appears. Only after DISCONNECTED sets the flag
            // false does the next connection show the connected state.
            return
        }
        isHeadsetDisConnect = true
        showHeadSetDialog()
        mHeadSetDialog!!.changeState(false)
        handler.postDelayed(dismissRunnable, 2000)
    }

    protected fun showHeadSetDialog(){
        // The dialog is created once and reused, so its cancel listener is attached a single time.
        if (mHeadSetDialog == null){
            mHeadSetDialog = HeadSetOfflineDialog(this)
            mHeadSetDialog!!.setOnCancelListener {
                //对话框关闭时执行的操作
                offineDialogDismiss()
            }
        }
        mHeadSetDialog!!.show()
    }

    override fun onDestroy() {
        // Removing the callback first keeps dismissRunnable from reaching the dialog after
        // destruction. Dismiss, unlike cancel, skips the cancel listener, so offineDialogDismiss
        // does not run here.
        handler.removeCallbacks(dismissRunnable)
        // 清除 Dialog 引用
        mHeadSetDialog?.apply {
            dismiss()
        }
        if (mHeadSetDialog != null && mHeadSetDialog!!.isShowing) {
            mHeadSetDialog!!.dismiss()
        }
        mHeadSetDialog = null
        super.onDestroy()
    }

    open fun initData() {

    }

    open fun offineDialogDismiss(){
        //继承需重写
    }




}
