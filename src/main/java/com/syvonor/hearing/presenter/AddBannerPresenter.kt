/*
 * Posts an AddBannerRequest to the device service's saveBrand endpoint and forwards the request
 * lifecycle to the attached callback. onStart, onError and onFinish map to the BaseCallback hooks,
 * each receiving this listener and the request. A successful AddBannerResponse goes to
 * onSaveBrand. When instance is null, every event is dropped.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddBannerRequest
import com.syvonor.hearing.response.AddBannerResponse

class AddBannerPresenter : BasePresenter<AddBannerPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onSaveBrand(data: AddBannerResponse)
    }

    fun saveBrand(request: AddBannerRequest) {
        netExecute.execute(
            apiDeviceService().saveBrand(  request),
            object : NetExecute.Callback<AddBannerResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e,  request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this,  request)
                }

                // NetExecute only gets here when the response is not flagged with code 401 or 420.
                override fun onSuccess(data: AddBannerResponse) {
                    instance?.onSaveBrand(data)
                }
            }
        )
    }
}
