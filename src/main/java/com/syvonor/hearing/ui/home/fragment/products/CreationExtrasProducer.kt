/*
 * Supplies CreationExtras for view-model creation, preferring the caller's producer and otherwise
 * using the activity's default extras.
 */
package com.syvonor.hearing.ui.home.fragment.products

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies only when extrasProducer itself is null; a given producer's result
        // is returned as is.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
