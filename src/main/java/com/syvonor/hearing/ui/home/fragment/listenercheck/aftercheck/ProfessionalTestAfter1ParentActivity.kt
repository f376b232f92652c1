/*
 * Base for the post-test screens that share one exit path. Each instance registers with EventBus
 * in initView and unregisters in onDestroy. A ProfessionalTestAfterFinishEvent then finishes every
 * registered instance together, the sender included. Subclasses that override initView must
 * register themselves.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck

import android.os.Handler

import androidx.viewbinding.ViewBinding

import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.ProfessionalTestAfterFinishEvent
import com.syvonor.hearing.view.MaterialConfirmationDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 后续界面的结束界面父类
 */
abstract class ProfessionalTestAfter1ParentActivity<T : ViewBinding> : BaseNewActivity<T>() {

    override fun initView() {
        EventBus.getDefault().register(this)
    }


    protected fun sendFinishActivity() {
        EventBus.getDefault().post(ProfessionalTestAfterFinishEvent())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(e: ProfessionalTestAfterFinishEvent) {
        finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    /**
     * 确定退出弹框
     */
    protected fun showExitDialog() {
        MaterialConfirmationDialog.Builder(this)
            .setTitle("确定退出吗？")
            .setContent("退出将无法为你推荐助听器")
            .setNegativeButton("取消") {

            }
            .setPositiveButton("确定") {
                // Confirming posts the finish event 50 ms later on the main looper, so all open
                // post-test screens close. Cancelling does nothing.
                Handler(mainLooper).postDelayed({
                    sendFinishActivity()
                }, 50)

            }
            .setCancelableOutside(true)
            .setCancelable(false)
            .build()
            .showDialog(this)
    }


}
