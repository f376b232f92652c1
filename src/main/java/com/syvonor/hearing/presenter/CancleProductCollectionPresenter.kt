/*
 * Cancels a collection described by a CancleProductCollection request and routes the server
 * outcome to the bound view.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.CancleProductCollection
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * 取消收藏过来人说
 */
class CancleProductCollectionPresenter : BasePresenter<CancleProductCollectionPresenter.Callback>() {

    fun cancleProductCollection(request: CancleProductCollection) {
        // The request object is both the body and the key handed back on begin, finish and
        // failure, so the view can match the event to the cancel it sent. Success hands back only
        // the BaseResponse, and it is dropped if no view is bound.
        netExecute.execute(apiDeviceService().cancleProductCollection(request), object :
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
                instance?.onCancleProductCollectionSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onCancleProductCollectionSuccess(data: BaseResponse)
    }
}
