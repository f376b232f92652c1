/*
 * Posts a reply to a store evaluation using a ready-built OkHttp RequestBody, so the caller
 * decides the body's content and media type. Lifecycle events go to the shared BaseCallback hooks
 * with the body attached, and success goes to onReplyStoreEvaluateSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class ReplyStoreEvaluatePresenter : BasePresenter<ReplyStoreEvaluatePresenter.Callback>() {

    fun replyStoreEvaluate(request: RequestBody) {
        netExecute.execute(
            apiDeviceService().replyStoreEvaluate(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    // The same RequestBody instance is the extra argument passed for begin, finish
                    // and failure.
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onReplyStoreEvaluateSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onReplyStoreEvaluateSuccess(data: BaseResponse)
    }
}
