/*
 * Fetches one store's details and forwards the outcome to the presenter's Callback, so a receiver
 * implementing onStoreSuccess gets the parsed StoreDetailResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.StoreDetailRequest
import com.syvonor.hearing.response.StoreDetailResponse

class StoreDetailPresenter : BasePresenter<StoreDetailPresenter.Callback>() {

    fun getStoreDetail(request: StoreDetailRequest) {
        // Only storeId and uid feed the service call, yet the whole request object, not just those
        // two fields, is what begin, finish and failure hand back.
        getNetExecute().execute(
            apiDeviceService().getStoreDetail(
                request.storeId, request.uid
            ),
            object : NetExecute.Callback<StoreDetailResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // The error arrives as a plain String and is passed on together with the
                    // request and this callback object.
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: StoreDetailResponse) {
                    getInstance()?.onStoreSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback {

        fun onStoreSuccess(data: StoreDetailResponse)

    }

}
