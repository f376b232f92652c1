/*
 * Loads store images through the device service, using only the mobile field of the supplied
 * BaseRequest as the query argument. Lifecycle events go to the attached Callback with null
 * context, so a listener cannot tell which request produced them; success passes the
 * StoreImageResponse unchanged.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.StoreImageResponse

class GetStoreImagesByStoreIdPresenter : BasePresenter<GetStoreImagesByStoreIdPresenter.Callback>() {

    fun getStoreImagesByStoreId(request: BaseRequest) {
        // Other fields of request are ignored, and only mobile reaches the service call.
        getNetExecute().execute(apiDeviceService().getStoreImagesByStoreId(request.mobile), object : NetExecute.Callback<StoreImageResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, null)
            }

            override fun onSuccess(data: StoreImageResponse) {
                getInstance()?.onGetStoreImageSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onGetStoreImageSuccess(data: StoreImageResponse)
    }
}
