/*
 * Supplies ViewModel creation extras: the given producer's result when both it and its result are
 * non-null, otherwise the activity's default extras.
 */
package com.syvonor.hearing.ui.store

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (()-> CreationExtras?)?, private val activity: ComponentActivity): ()-> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()?:activity.defaultViewModelCreationExtras
    }

}
