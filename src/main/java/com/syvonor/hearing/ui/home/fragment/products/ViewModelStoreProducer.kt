/*
 * Returns the activity's own ViewModelStore on each call, so view models are kept in that
 * activity's store.
 */
package com.syvonor.hearing.ui.home.fragment.products

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
