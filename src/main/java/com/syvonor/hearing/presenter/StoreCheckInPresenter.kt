/*
 * Sends a store check-in request through the shared network executor and relays each lifecycle
 * event to the Callback currently held by the presenter, passing the original request back on
 * begin, finish and failure but only the server's BaseResponse on success.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.StoreCheckInVoRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class StoreCheckInPresenter : BasePresenter<StoreCheckInPresenter.Callback>() {

    fun storeCheckIn(request: StoreCheckInVoRequest) {
        getNetExecute().execute(
            apiDeviceService().storeCheckIn(
                request
            ),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    // Here this is the anonymous NetExecute callback, not the presenter; when
                    // getInstance() returns null the event is silently skipped.
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onStoreCheckInSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback {

        fun onStoreCheckInSuccess(data: BaseResponse)

    }

}
