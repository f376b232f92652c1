/*
 * Submits a store evaluation by sending the typed request object directly to the device service,
 * then reports the outcome to an attached Callback. Begin, fail and finish use the shared
 * BaseCallback hooks with the request as context. A success is routed to onAddStoreEvaluateSuccess
 * with the generic response.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddStoreEvaluateRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddStoreEvaluatePresenter : BasePresenter<AddStoreEvaluatePresenter.Callback>() {

    fun addStoreEvaluate(request: AddStoreEvaluateRequest) {
        netExecute.execute(apiDeviceService().addStoreEvaluate(request),
            object : NetExecute.Callback<BaseResponse> {

                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this@AddStoreEvaluatePresenter, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    // If no Callback is attached when the response arrives, the ?. call skips it
                    // and the result is not delivered.
                    instance?.onAddStoreEvaluateSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onAddStoreEvaluateSuccess(data: BaseResponse)
    }
}
