/*
 * Sends a store comment, given as a prebuilt request body, to the device service and reports the
 * network outcome to an attached Callback. Start, finish and failure go to the shared BaseCallback
 * hooks with the body as context. Only a success reaches the comment-specific method.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class AddStoreCommentPresenter : BasePresenter<AddStoreCommentPresenter.Callback>() {

    fun addStoreComment(request: RequestBody) {
        netExecute.execute(apiDeviceService().addStoreComment(request),
            object : NetExecute.Callback<BaseResponse> {

                override fun onStart() {
                    // Here this is the anonymous NetExecute callback, not the presenter, and the
                    // ?. call drops the event when no Callback is attached.
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onAddStoreCommentSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onAddStoreCommentSuccess(data: BaseResponse)
    }
}
