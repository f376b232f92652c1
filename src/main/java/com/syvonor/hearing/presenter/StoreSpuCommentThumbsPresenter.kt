/*
 * Mirrors the cancel-thumbs presenter but calls storeSpuCommentThumbs, taking a caller-built
 * okhttp3 RequestBody and reporting the request lifecycle to the held Callback, with
 * onStoreSpuCommentThumbsSuccess on success.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

/**
 * 点赞接口
 */
class StoreSpuCommentThumbsPresenter : BasePresenter<StoreSpuCommentThumbsPresenter.Callback>() {

    fun storeSpuCommentThumbs(request: RequestBody) {
        getNetExecute().execute(
            apiDeviceService().storeSpuCommentThumbs(
                request
            ),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // Failures reach the receiver through the shared onFail, not through a method
                    // of this Callback.
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onStoreSpuCommentThumbsSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback {

        fun onStoreSpuCommentThumbsSuccess(data: BaseResponse)

    }

}
