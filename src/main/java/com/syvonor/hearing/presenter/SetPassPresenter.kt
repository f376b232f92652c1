/*
 * Submits a prebuilt okhttp RequestBody to the device API's setPass endpoint and reports the
 * outcome to the Callback held in instance. The presenter forwards the body untouched, so the
 * caller must encode it. That same body is also passed as the request argument of the begin,
 * finish and failure hooks.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class SetPassPresenter : BasePresenter<SetPassPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onSuccess(data: BaseResponse)
    }

    fun setPass(request: RequestBody) {
        val service = apiDeviceService().setPass(request)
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
                // This calls onSuccess on instance, not the anonymous object's own onSuccess, so
                // it does not recurse.
                instance?.onSuccess(data)
            }
        })
    }
}
