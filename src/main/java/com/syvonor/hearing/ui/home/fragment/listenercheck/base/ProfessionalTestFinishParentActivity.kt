/*
 * Lets any professional test screen close all of them. Each instance registers with the default
 * EventBus in initView, and confirming the exit dialog posts a FinishProfessionalTestingEvent that
 * every registered instance handles by finishing. The flag pairs that register call with the
 * unregister in onDestroy.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.base

import android.os.Handler
import android.util.Log

import androidx.viewbinding.ViewBinding

import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.FinishProfessionalTestingEvent
import com.syvonor.hearing.view.MaterialConfirmationDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ProfessionalTestFinishParentActivity<T : ViewBinding> : BaseNewActivity<T>() {

    private var isEventBusRegistered = false
    override fun initView() {
        //只注册一次
        if (!isEventBusRegistered) {
            EventBus.getDefault().register(this)
            isEventBusRegistered = true
        }
    }

    protected fun showExitDialog() {
        MaterialConfirmationDialog.Builder(this)
            .setTitle("是否要退出检测？")
            .setContent("检测信息将不会保存")
            .setNegativeButton("取消") {
                dismissExitDialog()
            }
            .setPositiveButton("确定") {
                // Because the post goes through a main-looper handler with a 50 ms delay, the
                // event is sent only after this click callback has returned.
                Handler(mainLooper).postDelayed({
                    sendCloseActivity()
                }, 50)

            }
            .setCancelableOutside(true)
            .setCancelable(false)
            .build()
            .showDialog(this)
    }

    open fun dismissExitDialog() {

    }

    /**
     * Runs on the main thread for every subscribed instance, the posting one included, so each
     * registered test screen finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(event: FinishProfessionalTestingEvent) {
        Log.d(getTAG(),"closeActivity")
        finish()
    }

    fun sendCloseActivity() {
        EventBus.getDefault().post(FinishProfessionalTestingEvent())
    }

    override fun onDestroy() {
        if (isEventBusRegistered) {
            EventBus.getDefault().unregister(this) // 正确配对注销
            isEventBusRegistered = false
        }
        super.onDestroy()
    }
}
