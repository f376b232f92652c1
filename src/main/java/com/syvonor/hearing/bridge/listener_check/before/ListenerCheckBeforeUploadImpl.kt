/*
 * Implements the same bridge action but opens UploadCheckLeftEarActivity instead of the
 * professional test screen.
 */
package com.syvonor.hearing.bridge.listener_check.before

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.hearing.bridge.ListenerCheckBeforeBridgeInterface
import com.syvonor.hearing.ui.home.fragment.listenercheck.upload_check.UploadCheckLeftEarActivity

class ListenerCheckBeforeUploadImpl : ListenerCheckBeforeBridgeInterface() {
    override fun immediatelyGo() {
        val args = bundleOf()
        // The Bundle built just above is empty, so no extras reach the activity.
        ActivityUtils.startActivity(args, UploadCheckLeftEarActivity::class.java)
    }
}
