/*
 * Requests collections for a plain string key through the device service and hands the typed
 * BaseNewResponse wrapper back to the registered Callback. The same string goes to the start,
 * finish and failure hooks, so each hook sees which key it belongs to.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetSpuCollectionsResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetSpuCollectionsPresenter : BasePresenter<GetSpuCollectionsPresenter.Callback>() {

    fun getSpuCollections(request: String) {
        netExecute.execute(apiDeviceService().getSpuCollections(request), object :
            NetExecute.Callback<BaseNewResponse<GetSpuCollectionsResponse>> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // The error arrives already reduced to a String, so onFail gets that message
                // rather than an exception.
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseNewResponse<GetSpuCollectionsResponse>) {
                instance?.onGetSpuCollectionsSuccess(data)
            }
        })
    }


    interface Callback : BaseCallback {
        fun onGetSpuCollectionsSuccess(data: BaseNewResponse<GetSpuCollectionsResponse>)
    }

}
