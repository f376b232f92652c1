/*
 * Posts a valuation request to the device service and reports the outcome to an attached Callback.
 * This call is typed to BaseSimpleResponse, so both the NetExecute callback and the Callback
 * success method must use that type. Changing one without the other will not compile.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddValuationRequest
import com.syvonor.hearing.response.baseresponse.BaseSimpleResponse

class AddValuationPresenter : BasePresenter<AddValuationPresenter.Callback>() {

    fun addValuation(request: AddValuationRequest) {
        netExecute.execute(apiDeviceService().addValuation(request),
            object : NetExecute.Callback<BaseSimpleResponse> {

                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // The error arrives as a plain string and is passed on unchanged, together
                    // with the request.
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseSimpleResponse) {
                    instance?.onAddValuationSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onAddValuationSuccess(data: BaseSimpleResponse)
    }
}
