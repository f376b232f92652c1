/*
 * Implements the bridge's single action by opening ProfessionalTestBeforeKnow1Activity.
 */
package com.syvonor.hearing.bridge.listener_check.before

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.hearing.bridge.ListenerCheckBeforeBridgeInterface
import com.syvonor.hearing.ui.home.fragment.listenercheck.ProfessionalTestBeforeKnow1Activity

class ListenerCheckBeforeCheckImpl : ListenerCheckBeforeBridgeInterface() {
    override fun immediatelyGo() {
        val args = bundleOf()
        // Passes an empty Bundle through ActivityUtils, so the opened activity receives no extras.
        ActivityUtils.startActivity(args, ProfessionalTestBeforeKnow1Activity::class.java)
    }
}
