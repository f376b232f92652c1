/*
 * Click handler that opens the listener-check screen. It ignores the clicked view, so one shared
 * object serves every caller.
 */
package com.syvonor.hearing.ui.home.fragment

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.hearing.ui.home.fragment.listenercheck.ListenerCheckActivity

internal object ListenerCheckClick : (View) -> Unit {
    override fun invoke(it: View) {
        ActivityUtils.startActivity(ListenerCheckActivity::class.java)
    }
}
