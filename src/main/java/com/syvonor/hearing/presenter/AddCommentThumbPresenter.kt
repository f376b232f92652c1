/*
 * Sends a thumbs-up for a comment and relays the request's progress to the attached Callback.
 * Start, finish and error go to the BaseCallback hooks with the request, and the BaseResponse on
 * success goes to onAddCommentThumbSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * 给用户评论点赞
 */
class AddCommentThumbPresenter : BasePresenter<AddCommentThumbPresenter.Callback>() {
    /**
     * Takes the same AddCollectionRequest type as adding a collection; the object is handed to
     * addCommentThumb and also given back to the hooks as context.
     */
    fun addCommentThumb(request: AddCollectionRequest) {
        netExecute.execute(
            apiDeviceService().addCommentThumb(request),
            object : NetExecute.Callback<BaseResponse> {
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
                    instance?.onAddCommentThumbSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onAddCommentThumbSuccess(data: BaseResponse)
    }
}
