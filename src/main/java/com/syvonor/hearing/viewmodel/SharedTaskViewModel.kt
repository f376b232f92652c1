/*
 * Passes one-off popup requests, each carrying an item position, to collectors through a
 * SharedFlow with no replay, so an emission made while nothing collects is lost.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.viewModelScope

import com.syvonor.hearing.base.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SharedTaskViewModel : BaseViewModel()  {
    private  val _showPopupEvent= MutableSharedFlow<Int>()
    val showPopupEvent: SharedFlow<Int> =_showPopupEvent.asSharedFlow()

    fun triggerPopup(itemPosition:Int){
        viewModelScope.launch { _showPopupEvent.emit(itemPosition) }
    }
}
