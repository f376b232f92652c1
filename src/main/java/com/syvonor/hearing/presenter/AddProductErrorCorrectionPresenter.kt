/*
 * Submits a product error correction as a prebuilt okhttp3 RequestBody, so its encoding and
 * content type are fixed entirely by the caller. Network events are relayed to the Callback in
 * instance.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class AddProductErrorCorrectionPresenter : BasePresenter<AddProductErrorCorrectionPresenter.Callback>() {

    fun addProductErrorCorrection(request: RequestBody) {
        netExecute.execute(apiDeviceService().addProductErrorCorrection(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.let {
                    // The same RequestBody object is handed back in begin, finish and failure
                    // events, with the anonymous callback object as sender.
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
                // The view learns of success only through this call, and it is skipped when
                // instance is null.
                instance?.let {
                    it.onAddProductErrorCorrectionSuccess(data)
                }
            }
        })
    }

    interface Callback : BaseCallback {
        fun onAddProductErrorCorrectionSuccess(data: BaseResponse)
    }
}
