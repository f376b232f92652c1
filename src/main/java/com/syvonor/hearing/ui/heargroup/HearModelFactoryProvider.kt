/*
 * Function object that returns the activity's default view-model factory, read fresh on every
 * invoke call.
 */
package com.syvonor.hearing.ui.heargroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class HearModelFactoryProvider(public val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
