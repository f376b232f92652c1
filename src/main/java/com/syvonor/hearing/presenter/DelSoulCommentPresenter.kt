/*
 * Sends an AddCollectionRequest to apiDeviceService().delSoulComment and forwards start, finish,
 * error and the BaseResponse result to the Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class DelSoulCommentPresenter : BasePresenter<DelSoulCommentPresenter.Callback>() {

    /**
     * This method has the same name and signature as the one in DelCommentPresenter.Callback, so a
     * view implementing both interfaces has a single handler for either deletion.
     */
    interface Callback : BaseCallback {
        fun onDelCommentSuccess(data: BaseResponse)
    }

    fun delComment(request: AddCollectionRequest) {

        // In each override, this is the anonymous NetExecute.Callback, and it is passed together
        // with the request so the view can identify the call.
        getNetExecute().execute(apiDeviceService().delSoulComment(request),
            object : NetExecute.Callback<BaseResponse> {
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
                    getInstance()?.onDelCommentSuccess(data)
                }
            })
    }
}
