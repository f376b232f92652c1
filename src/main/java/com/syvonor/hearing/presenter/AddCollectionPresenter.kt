/*
 * Sends an add-collection request through the shared netExecute helper and relays each stage of it
 * to whatever Callback is attached as instance. Start, finish and error go to the generic
 * BaseCallback hooks with the request as context, and a successful BaseResponse goes to
 * onAddCollectionSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * 收藏文章
 */
class AddCollectionPresenter : BasePresenter<AddCollectionPresenter.Callback>() {
    /**
     * Every hook uses a safe call on instance, so when no callback is attached the request still
     * runs but its results are dropped.
     */
    fun addCollection(request: AddCollectionRequest) {
        netExecute.execute(
            apiDeviceService().addCollection(request),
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
                    instance?.onAddCollectionSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onAddCollectionSuccess(data: BaseResponse)
    }
}
