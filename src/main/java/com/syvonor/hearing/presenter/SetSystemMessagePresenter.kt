/*
 * Sends a prebuilt RequestBody to the setSystemMessageStatus endpoint and hands the resulting
 * BaseResponse to the Callback held in instance through onSetReadSuccess. The lifecycle hooks
 * carry the same body as their request argument. Every forward uses a safe call, so nothing is
 * delivered while instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class SetSystemMessagePresenter : BasePresenter<SetSystemMessagePresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onSetReadSuccess(data: BaseResponse)
    }

    fun setRead(request: RequestBody) {
        // The body is not rebuilt or checked here, so what the caller encodes is exactly what the
        // endpoint receives.
        val service = apiDeviceService().setSystemMessageStatus(request)
        getNetExecute().execute(service, object : NetExecute.Callback<BaseResponse> {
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
                instance?.onSetReadSuccess(data)
            }

        })
    }
}
