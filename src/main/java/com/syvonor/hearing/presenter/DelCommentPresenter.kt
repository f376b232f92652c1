/*
 * Deletes a comment by posting a RequestBody to apiDeviceService().delComment and forwards the
 * outcome to the Callback, where success yields the BaseResponse as received.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class DelCommentPresenter : BasePresenter<DelCommentPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onDelCommentSuccess(data: BaseResponse)
    }

    fun delComment(request: RequestBody) {

        // Begin, finish and fail receive null instead of the request, so handlers cannot read the
        // body back from these events.
        getNetExecute().execute(apiDeviceService().delComment(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onDelCommentSuccess(data)
                }
            })
    }
}
