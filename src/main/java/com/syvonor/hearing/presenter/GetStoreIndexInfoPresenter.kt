/*
 * Queries store index information from the device service by store id, user id and query type
 * taken from the request. Unlike the parameterless presenters, it passes the request as context to
 * begin, finish and failure, so a Callback can match those events to the call that caused them.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetStoreIndexInfoRequest
import com.syvonor.hearing.response.GetStoreIndexInfoResponse

class GetStoreIndexInfoPresenter : BasePresenter<GetStoreIndexInfoPresenter.Callback>() {


    fun getStoreIndexInfo(request: GetStoreIndexInfoRequest) {
        getNetExecute().execute(apiDeviceService().getStoreIndexInfo(request.storeId, request.uid, request.queryType), object : NetExecute.Callback<GetStoreIndexInfoResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: GetStoreIndexInfoResponse) {
                // Only the response reaches the success callback; the request context is not
                // repeated here.
                getInstance()?.onGetStoreIndexInfoSuccess(data)
            }

        })
    }


    interface Callback : BaseCallback {
        fun onGetStoreIndexInfoSuccess(data: GetStoreIndexInfoResponse)
    }
}
