/*
 * Supplies the creation extras for historyModel, falling back to the activity's defaults when no
 * producer is given or it returns null.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * historyModel 使用的 CreationExtras，没有提供时使用默认值
 * */
class MessageActivityHistoryExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
