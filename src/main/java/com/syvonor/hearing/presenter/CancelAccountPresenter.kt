/*
 * Submits a request body to the device service's cancelAccount call and reports progress to the
 * callback from getInstance(). The same body is the tag for begin, finish and failure, and a
 * successful plain BaseResponse is forwarded to onSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class CancelAccountPresenter : BasePresenter<CancelAccountPresenter.Callback>() {
    fun cancelAccount(request: RequestBody) {
        netExecute.execute(apiDeviceService().cancelAccount(request), object :
            NetExecute.Callback<BaseResponse> {

            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                // Nothing in this presenter inspects the response, so any status check on it has
                // to happen in the callback.
                getInstance()?.onSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onSuccess(data: BaseResponse)
    }
}
