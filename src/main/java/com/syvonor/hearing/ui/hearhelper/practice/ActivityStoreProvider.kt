/*
 * Zero-argument function object that returns the ViewModelStore owned by the given activity, read
 * on every invoke.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

private class ActivityStoreProvider(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
