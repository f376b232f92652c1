/*
 * Debounces clicks: a click within this listener's interval of the last accepted one is dropped,
 * and since that timestamp lives in the companion, every instance shares it across views.
 */
package com.syvonor.commonlibrary.dialog

import android.os.SystemClock
import android.view.View

class GlobalSingleClickListener(
    private val interval: Long,
    private val clickAction: (View) -> Unit
) : View.OnClickListener {

    companion object {
        @Volatile var lastClickTime = 0L
        @Volatile var intervalTime = 500L
        @JvmField var interval200Time = 200L
        fun getInterval200Time(): Long = interval200Time
    }

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < interval) return

        lastClickTime = currentTime
        clickAction.invoke(v)
    }
}
