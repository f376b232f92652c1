/*
 * Supplies the ViewModel factory for mMessageInfoViewModel by always returning the activity's
 * default factory.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * mMessageInfoViewModel 使用的 ViewModel 工厂
 * */
class MessageActivityMessageInfoFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
