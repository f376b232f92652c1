/*
 * Supplies the ViewModelStore for mMessageInfoViewModel, scoping it to the activity's own store.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * mMessageInfoViewModel 使用的 ViewModelStore
 * */
class MessageActivityMessageInfoStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
