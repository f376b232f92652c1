/*
 * Sends an UpdatePhoneRequest through the device API and relays the call's events to the attached
 * Callback. Begin, finish and failure go to the shared BaseCallback hooks along with the request,
 * while success hands the BaseResponse to onUpdatePhoneSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.UpdatePhoneRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class UpdatePhonePresenter : BasePresenter<UpdatePhonePresenter.Callback>() {
    fun updatePhone(request: UpdatePhoneRequest) {
        netExecute.execute(apiDeviceService().updatePhone(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    // Inside the object expression, this is the anonymous NetExecute.Callback
                    // rather than the presenter, so listeners receive that object as the source.
                    // With no listener set, the safe call drops the event.
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(errorMsg: String) {
                    instance?.onFail(this, errorMsg, request)
                }

                override fun onSuccess(response: BaseResponse) {
                    instance?.onUpdatePhoneSuccess(response)
                }

            }
        )
    }

    interface Callback : BaseCallback {
        fun onUpdatePhoneSuccess(response: BaseResponse)
    }
}
