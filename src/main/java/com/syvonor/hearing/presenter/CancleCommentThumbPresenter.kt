/*
 * Withdraws a like on a comment and passes the outcome to the bound view through its Callback. The
 * request body reuses AddCollectionRequest.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * 取消评论点赞
 */
class CancleCommentThumbPresenter : BasePresenter<CancleCommentThumbPresenter.Callback>() {

    fun cancleCommentThumb(request: AddCollectionRequest) {
        // Begin, finish and failure go to BaseCallback with the request as key and the anonymous
        // callback object as source. Success carries only the response, and nothing is delivered
        // while instance is null.
        netExecute.execute(apiDeviceService().cancleCommentThumb(request), object :
            NetExecute.Callback<BaseResponse> {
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
                instance?.onCancleCommentThumbSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onCancleCommentThumbSuccess(data: BaseResponse)
    }
}
