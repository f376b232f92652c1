/*
 * Supplies the factory for ViewModels made through viewModels by always returning the activity's
 * default factory.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 通过 viewModels 创建的 ViewModel 工厂
 * */
class MessageActivitySpecialFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
