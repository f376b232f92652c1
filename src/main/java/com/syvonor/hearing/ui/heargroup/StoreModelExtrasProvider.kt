/*
 * Produces view-model creation extras from the optional producer, or from the activity's defaults
 * when no producer was passed.
 */
package com.syvonor.hearing.ui.heargroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class StoreModelExtrasProvider(public val extrasProducer: (() -> CreationExtras)?,
        public val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
