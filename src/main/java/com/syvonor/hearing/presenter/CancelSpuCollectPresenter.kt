/*
 * Cancels the collection of the products named in a CancelSpuCollectRequest and passes the outcome
 * to the bound view. Begin, finish and failure go to BaseCallback, keyed by the whole request;
 * success goes to onCancelSpuCollectSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.CancelSpuCollectRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * 取消收藏产品（spuId 数组放在 body 里）
 */
class CancelSpuCollectPresenter : BasePresenter<CancelSpuCollectPresenter.Callback>() {

    fun cancelSpuCollect(request: CancelSpuCollectRequest) {
        // The request is split: uid and the inner request body go to the service as two arguments.
        // The callbacks still receive the original wrapper as their key.
        netExecute.execute(apiDeviceService().cancelSpuCollect(request.uid, request.request), object :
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
                instance?.onCancelSpuCollectSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onCancelSpuCollectSuccess(data: BaseResponse)
    }
}
