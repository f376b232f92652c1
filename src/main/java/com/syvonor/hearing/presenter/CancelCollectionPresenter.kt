/*
 * Sends an AddCollectionRequest through the device service's cancelCollection call, so the same
 * request type serves this call as well. Network events go to the callback from getInstance():
 * begin, finish and failure carry the request as the tag, and a successful BaseResponse goes to
 * onCancelCollectionSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * @title 取消收藏
 */
class CancelCollectionPresenter : BasePresenter<CancelCollectionPresenter.Callback>() {
    fun cancelCollection(request: AddCollectionRequest) {
        netExecute.execute(apiDeviceService().cancelCollection(request), object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // If getInstance() yields null when the error arrives, the failure is dropped with
                // no other report.
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                getInstance()?.onCancelCollectionSuccess(data)
            }

        })
    }


    interface Callback : BaseCallback {
        fun onCancelCollectionSuccess(data: BaseResponse)
    }
}
