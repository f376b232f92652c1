/*
 * Hands back the activity's own ViewModelStore on each call, so view models share the activity's
 * lifetime.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HearGroupPostDetailStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
