/*
 * Returns the activity's ViewModelStore on each call, so ViewModels kept there share its scope.
 */
package com.syvonor.hearing.ui.my.friend

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
