/*
 * Sends the storeSpuCommentCancleThumbs request, whose body the caller must build as an okhttp3
 * RequestBody, and routes its begin, finish, failure and success events to the held Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

/**
 * 取消点赞接口
 */
class StoreSpuCommentCancleThumbsPresenter : BasePresenter<StoreSpuCommentCancleThumbsPresenter.Callback>() {

    fun storeSpuCommentCancleThumbs(request: RequestBody) {
        getNetExecute().execute(
            apiDeviceService().storeSpuCommentCancleThumbs(
                request
            ),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    // Nothing is called if getInstance() returns null, since each relay uses a
                    // safe call.
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onStoreSpuCommentCancleThumbsSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback {

        fun onStoreSpuCommentCancleThumbsSuccess(data: BaseResponse)

    }

}
