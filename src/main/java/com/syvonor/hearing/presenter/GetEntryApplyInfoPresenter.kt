/*
 * Requests entry application info keyed by the mobile field of a BaseRequest and forwards the
 * result to the attached Callback. The executor's start, finish and error events go to the shared
 * BaseCallback hooks with null as the request argument. Success delivers the
 * GetEntryApplyInfoResponse itself, not wrapped in a base response type.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetEntryApplyInfoResponse

class GetEntryApplyInfoPresenter : BasePresenter<GetEntryApplyInfoPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetEntryApplyInfoSuccess(data: GetEntryApplyInfoResponse)
    }

    fun getEntryApplyInfo(request: BaseRequest) {
        // Only request.mobile is read, so other fields of the BaseRequest never reach the service
        // call.
        getNetExecute().execute(apiDeviceService().getEntryApplyInfo(request.mobile),
            object : NetExecute.Callback<GetEntryApplyInfoResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

                override fun onSuccess(data: GetEntryApplyInfoResponse) {
                    getInstance()?.onGetEntryApplyInfoSuccess(data)
                }
            })
    }

}
