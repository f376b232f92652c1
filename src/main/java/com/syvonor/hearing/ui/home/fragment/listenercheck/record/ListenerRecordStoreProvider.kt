/*
 * Returns the activity's ViewModelStore, so any view model kept there lives as long as the
 * activity.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ListenerRecordStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
