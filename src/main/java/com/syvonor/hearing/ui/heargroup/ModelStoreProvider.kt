/*
 * Function object that hands back the activity's view-model store each time it is invoked.
 */
package com.syvonor.hearing.ui.heargroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ModelStoreProvider(public val activity: ComponentActivity) : Function0<ViewModelStore>
        {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
