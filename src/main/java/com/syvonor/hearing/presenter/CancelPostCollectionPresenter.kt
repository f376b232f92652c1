/*
 * Sends one request to cancel the collection of a post and passes the outcome to the bound view.
 * Begin, finish and failure go to the shared BaseCallback methods, with the request as key; only
 * success reaches onCancelPostCollectionSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * 取消收藏帖子/心灵物语
 */
class CancelPostCollectionPresenter : BasePresenter<CancelPostCollectionPresenter.Callback>() {

    fun cancelPostCollection(request: AddCollectionRequest) {
        // Every event is a safe call on instance, so it is dropped while no view is bound. Here
        // this is the anonymous NetExecute callback, not the presenter.
        netExecute.execute(apiDeviceService().cancelPostCollection(request), object :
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
                instance?.onCancelPostCollectionSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onCancelPostCollectionSuccess(data: BaseResponse)
    }
}
