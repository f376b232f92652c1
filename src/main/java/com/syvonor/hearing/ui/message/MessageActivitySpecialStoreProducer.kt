/*
 * Supplies the ViewModelStore for ViewModels made through viewModels, scoping them to the
 * activity's store.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 通过 viewModels 创建的 ViewModel 使用的 ViewModelStore
 * */
class MessageActivitySpecialStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
