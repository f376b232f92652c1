/*
 * Returns the activity's ViewModelStore each time it is invoked, for use where a store-producing
 * function is expected.
 */
package com.syvonor.hearing.ui.store

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity): ()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
