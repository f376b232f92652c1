/*
 * Serves as a reusable callback that ignores the BooleanData it receives and always posts a new
 * UpdateProductCompareDetailEvent on the default EventBus.
 */
package com.syvonor.hearing.ui.home.fragment.products

import com.syvonor.hearing.event.UpdateProductCompareDetailEvent
import com.syvonor.hearing.viewmodel.BooleanData
import org.greenrobot.eventbus.EventBus

object AddProductToCompareObserver : (BooleanData) -> Unit {
    override fun invoke(it: BooleanData) {
        EventBus.getDefault().post(UpdateProductCompareDetailEvent())
    }

}
