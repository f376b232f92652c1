/*
 * Zero-argument function object returning the activity's default ViewModelProvider.Factory, looked
 * up on every invoke instead of being cached.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

private class ActivityFactoryProviderAlt(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory  {
	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
