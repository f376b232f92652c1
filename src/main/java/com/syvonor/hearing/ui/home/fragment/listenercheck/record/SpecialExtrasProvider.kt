/*
 * Provides the CreationExtras for a view model lookup, taking the producer's result when a
 * producer exists and otherwise the activity's default creation extras.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SpecialExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
