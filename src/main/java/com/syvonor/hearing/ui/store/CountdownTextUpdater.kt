/*
 * Writes a 60-second countdown label to the send-code text.
 */
package com.syvonor.hearing.ui.store

class CountdownTextUpdater(private val activity: Settled2Activity): (Long)->Unit {
    override fun invoke(value: Long) {
        // The value is elapsed ticks, so tick 15 shows 45s.
        activity.binding.tvSendCode.text = "倒计时${60 - value}s"
    }

}
