/*
 * Requests an SMS code from the device API's sendSmsCode endpoint and reports the result to the
 * SendSmsCodeCallback held in instance. The begin, finish and failure hooks carry the request, and
 * success arrives through onSendCodeSuccess. Every forward uses a safe call on instance.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SendSmsCodePresenter : BasePresenter<SendSmsCodePresenter.SendSmsCodeCallback>() {

    interface SendSmsCodeCallback : BaseCallback {
        fun onSendCodeSuccess(data: BaseResponse)
    }

    fun sendSmsCode(request: BaseRequest) {
        // The request is passed to the service as is, and nothing about it is validated here.
        val smsCodeService = apiDeviceService().sendSmsCode(request)
        getNetExecute().execute(smsCodeService, object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                    instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onSendCodeSuccess(data)
            }
        })
    }
}
