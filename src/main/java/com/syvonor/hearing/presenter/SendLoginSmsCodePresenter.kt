/*
 * Asks the device API to send a login SMS code and forwards the outcome to the
 * SendLoginSmsCodeCallback held in instance. sendLoginSmsCode hands the prepared call to
 * getNetExecute(). Its callback object reports begin, finish and failure with the original request
 * attached, and reports success through onSendSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SendLoginSmsCodePresenter : BasePresenter<SendLoginSmsCodePresenter.SendLoginSmsCodeCallback>() {

    interface SendLoginSmsCodeCallback : BaseCallback {
        fun onSendSuccess(data: BaseResponse)
    }

    fun sendLoginSmsCode(request: BaseRequest) {
        // The whole BaseRequest goes to the service unchanged, and nothing is checked before the
        // call.
        val smsCodeService = apiDeviceService().sendLoginSmsCode(request)
        getNetExecute().execute(smsCodeService, object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                    instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // e is the error text from NetExecute, passed on as given together with the
                // request.
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onSendSuccess(data)
            }
        })
    }
}
