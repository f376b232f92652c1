/*
 * Asks the device service whether an item is collected, sending type, id and uid from the request.
 * The request object is passed as context on begin, finish and failure, so the Callback can relate
 * events to this query, and success forwards the GetStoreIsCollectResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetStoreIsCollectRequest
import com.syvonor.hearing.response.GetStoreIsCollectResponse

class GetStoreIsCollectPresenter : BasePresenter<GetStoreIsCollectPresenter.Callback>() {

    fun getStoreIsCollect(request: GetStoreIsCollectRequest) {
        // The argument order type, id, uid must match the getStoreIsCollect service signature, or
        // values would land in the wrong parameters.
        getNetExecute().execute(apiDeviceService().getStoreIsCollect(request.type, request.id, request.uid), object : NetExecute.Callback<GetStoreIsCollectResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: GetStoreIsCollectResponse) {
                getInstance()?.onGetStoreIsCollectSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onGetStoreIsCollectSuccess(data: GetStoreIsCollectResponse)
    }
}
