/*
 * Base ViewModel whose launchRequest runs a suspend request in viewModelScope and reports progress
 * through two LiveData. loadingEvent is set true before the call and false after it, and
 * errorEvent receives the failure text. Token-expiry codes are handed to NetworkHandler and end
 * the request silently.
 */
package com.syvonor.hearing.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.util.HttpStatus
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    val TAG = javaClass.simpleName


    /**
     * Both events are written with value, which needs the main thread; viewModelScope launches on
     * the main dispatcher.
     */
    val loadingEvent = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<String>()

    /**
     * 通用网络请求逻辑
     */
    fun <D : Any> launchRequest(
        block: suspend () -> BaseNewResponse<D>,
        onSuccess: (D) -> Unit,
        showLoading: Boolean = true
    ) {
        viewModelScope.launch {
            try {
                if (showLoading) loadingEvent.value = true

                val response = block()

                // On 401 or 420 it returns without calling onSuccess or setting errorEvent; the
                // finally block still clears loading.
                if (NetworkHandler.handleTokenError(response.code)) return@launch

                if (response.code == HttpStatus.HTTP_STATUS_200.getCode()) {
                    onSuccess(response.data)
                } else {
                    errorEvent.value = response.msg ?: "请求失败"
                }

            } catch (e: Throwable) {
                val errorMsg = NetworkHandler.getExceptionMsg(e)
                errorEvent.value = errorMsg
            } finally {
                if (showLoading) loadingEvent.value = false
            }
        }
    }


}
