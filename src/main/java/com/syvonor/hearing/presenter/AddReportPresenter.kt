/*
 * Sends an AddReportRequest to the addReport service call and relays the network events to the
 * Callback held in instance.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddReportRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddReportPresenter : BasePresenter<AddReportPresenter.Callback>() {

    fun addReport(request: AddReportRequest) {
        netExecute.execute(apiDeviceService().addReport(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.let {
                    // The sender is the anonymous NetExecute.Callback object rather than the
                    // presenter, and the request slot is always null, so the view gets neither
                    // back from these events.
                    it.onRequestBegin(this, null)
                }
            }

            override fun onFinish() {
                instance?.let {
                    it.onRequestFinish(this, null)
                }
            }

            override fun onError(e: String) {
                instance?.let {
                    it.onFail(this, e, null)
                }
            }

            override fun onSuccess(data: BaseResponse) {
                // Only the BaseResponse is delivered on success, and only while instance is
                // non-null.
                instance?.let {
                    it.onAddReportSuccess(data)
                }
            }
        })
    }

    interface Callback : BaseCallback {
        fun onAddReportSuccess(data: BaseResponse)
    }
}
