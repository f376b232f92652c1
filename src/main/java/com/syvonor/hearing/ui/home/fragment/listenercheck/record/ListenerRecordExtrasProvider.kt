/*
 * Yields the CreationExtras for a view model request, using the optional producer when one is
 * given and falling back to the activity's default extras when it is null.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ListenerRecordExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
