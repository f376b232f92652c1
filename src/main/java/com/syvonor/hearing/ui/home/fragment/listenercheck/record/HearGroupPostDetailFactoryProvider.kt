/*
 * Returns the activity's default view model factory each time it is invoked, so it can serve as a
 * lazy factory source.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HearGroupPostDetailFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
