/*
 * Supplies ViewModel creation extras: the given producer's result when one is passed, otherwise
 * the activity's defaults.
 */
package com.syvonor.hearing.ui.my.friend

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer is called again on every invoke; a null producer falls back to the
        // activity.
        return extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
    }
}
