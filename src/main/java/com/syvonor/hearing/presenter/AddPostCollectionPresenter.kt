/*
 * Sends an add-collection request through the shared netExecute and forwards each network event to
 * the Callback currently held in instance. On begin, finish and failure it hands the request back
 * to that Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddPostCollectionPresenter : BasePresenter<AddPostCollectionPresenter.Callback>() {

    fun addPostCollection(request: AddCollectionRequest) {
        netExecute.execute(apiDeviceService().addPostCollection(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                // Inside this anonymous object `this` is the NetExecute.Callback, not the
                // presenter, so that object is the sender the view receives.
                instance?.let {
                    it.onRequestBegin(this, request)
                }
            }

            override fun onFinish() {
                instance?.let {
                    it.onRequestFinish(this, request)
                }
            }

            override fun onError(e: String) {
                instance?.let {
                    it.onFail(this, e, request)
                }
            }

            override fun onSuccess(data: BaseResponse) {
                // If instance is null when the reply arrives, the response is dropped without any
                // effect.
                instance?.let {
                    it.onAddPostCollectionSuccess(data)
                }
            }
        })
    }

    interface Callback : BaseCallback {
        fun onAddPostCollectionSuccess(data: BaseResponse)
    }
}
