/*
 * Returns the activity's default ViewModel factory each time it is invoked, so it can be passed
 * where a factory-producing function is expected.
 */
package com.syvonor.hearing.ui.store

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity): ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
