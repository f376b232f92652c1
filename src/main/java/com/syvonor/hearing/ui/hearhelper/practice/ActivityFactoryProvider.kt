/*
 * Zero-argument function object returning the activity's default ViewModelProvider.Factory, read
 * each time invoke runs rather than at construction.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

private class ActivityFactoryProvider(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory  {
	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
