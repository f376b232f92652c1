/*
 * Requests stores for a given type and location and hands the resulting StoreResponse to a
 * BannerCallback, the listener type this presenter is bound to.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.StoreRequest
import com.syvonor.hearing.response.StoreResponse

class StorePresenter : BasePresenter<StorePresenter.BannerCallback>() {

    fun getStore(request: StoreRequest) {
        // The service call object is built first from type, latitude and longitude alone and then
        // handed to the executor, which drives the callbacks below.
        val store = apiDeviceService()
            .getStore(request.type, request.latitude, request.longitude)
        getNetExecute().execute(store,
            object : NetExecute.Callback<StoreResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: StoreResponse) {
                    // onStoreSuccess here takes a StoreResponse, unlike the detail presenter's
                    // method of the same name.
                    getInstance()?.onStoreSuccess(data)
                }

            })
    }

    interface BannerCallback : BaseCallback {

        fun onStoreSuccess(data: StoreResponse)

    }

}
