/*
 * Posts a new comment and forwards the request's progress to the attached Callback. Start, finish
 * and error reach the shared BaseCallback hooks with the request as context, while success
 * delivers an AddCommentResponse to onAddCommentSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCommentRequest

class AddCommentPresenter : BasePresenter<AddCommentPresenter.Callback>() {

    fun addComment(request: AddCommentRequest) {
        netExecute.execute(
            apiDeviceService().addComment(request),
            object : NetExecute.Callback<AddCommentResponse> {
                override fun onStart() {
                    // Inside the anonymous object, this is the NetExecute.Callback rather than the
                    // presenter, and the same holds in onFinish and onError.
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: AddCommentResponse) {
                    instance?.onAddCommentSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onAddCommentSuccess(data: AddCommentResponse)
    }
}
