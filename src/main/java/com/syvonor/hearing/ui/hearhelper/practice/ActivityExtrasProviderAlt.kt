/*
 * Zero-argument function object that supplies CreationExtras for ViewModels scoped to a
 * ComponentActivity.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

private class ActivityExtrasProviderAlt(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Lambda<CreationExtras>(0), () -> CreationExtras  {
	override fun invoke(): CreationExtras {
		// If extrasProducer is null, the activity's default creation extras are returned instead.
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
