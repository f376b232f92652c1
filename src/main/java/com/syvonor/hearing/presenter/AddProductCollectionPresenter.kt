/*
 * Sends a CancleProductCollection request to the addProductCollection service call through
 * netExecute. It mirrors each network event to the Callback in instance and passes the request
 * back on begin, finish and failure.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.CancleProductCollection
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddProductCollectionPresenter : BasePresenter<AddProductCollectionPresenter.Callback>() {

    fun addProductCollection(request: CancleProductCollection) {
        netExecute.execute(apiDeviceService().addProductCollection(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.let {
                    // Here `this` is the anonymous NetExecute.Callback object, so that object, not
                    // the presenter, is the sender the view sees.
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
                // Success delivers only the BaseResponse; nothing is delivered if instance is null
                // at that moment.
                instance?.let {
                    it.onAddProductCollectionSuccess(data)
                }
            }
        })
    }

    interface Callback : BaseCallback {
        fun onAddProductCollectionSuccess(data: BaseResponse)
    }
}
