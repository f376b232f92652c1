/*
 * Zero-argument function object that supplies CreationExtras for ViewModels scoped to a
 * ComponentActivity.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

private class ActivityExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Lambda<CreationExtras>(0), () -> CreationExtras  {
	override fun invoke(): CreationExtras {
		// A null producer falls back to the activity's default creation extras.
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
