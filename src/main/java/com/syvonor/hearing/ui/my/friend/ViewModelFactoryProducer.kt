/*
 * Supplies the activity's default ViewModel factory, read from the activity again each time invoke
 * is called.
 */
package com.syvonor.hearing.ui.my.friend

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
