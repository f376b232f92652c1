/*
 * Posts a message through the device API and passes the wrapped SendMessageResponse to the
 * Callback held in instance. The begin, finish and failure hooks receive null as their request
 * argument, so the request object never reaches the view through them.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SendMessageRequest
import com.syvonor.hearing.response.SendMessageResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class SendMessagePresenter : BasePresenter<SendMessagePresenter.Callback>() {

    fun sendMessage(request: SendMessageRequest) {
        // The service call is created inline and executed at once. The success type stays wrapped
        // in BaseNewResponse.
        getNetExecute().execute(apiDeviceService().sendMessage(request), object : NetExecute.Callback<BaseNewResponse<SendMessageResponse>> {
            override fun onStart() {
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseNewResponse<SendMessageResponse>) {
                instance?.onSendMessageSuccess(data)
            }
        })
    }


    /**
     * Implementations receive the whole BaseNewResponse envelope, not just the SendMessageResponse
     * inside it, so any unwrapping happens on their side.
     */
    interface Callback : BaseCallback {
        fun onSendMessageSuccess(data: BaseNewResponse<SendMessageResponse>)
    }
}
