/*
 * Removes a view that DecorViewDialogHelper attached to an activity once that activity is
 * destroyed, by watching its lifecycle.
 */
package com.syvonor.hearing.util.permission

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syvonor.hearing.util.DecorViewDialogHelper

/**
 * 弹窗跟随页面生命周期: 页面销毁时移除挂在 DecorView 上的弹窗
 */
object WindowLifecycleManager {

    /**
     * An activity that is not a LifecycleOwner gets no observer, so the view stays until something
     * else removes it. The observer removes itself after it runs once.
     */
    fun bindDialogLifecycle(activity: Activity, dialog: View) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                DecorViewDialogHelper.removeDialog(activity, dialog)
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}
