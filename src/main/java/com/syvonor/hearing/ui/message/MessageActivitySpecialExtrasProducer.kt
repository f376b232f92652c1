/*
 * Supplies the creation extras for ViewModels made through viewModels, falling back to the
 * activity's defaults when the producer is null or returns null.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 通过 viewModels 创建的 ViewModel 使用的 CreationExtras，没有提供时使用默认值
 * */
class MessageActivitySpecialExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
