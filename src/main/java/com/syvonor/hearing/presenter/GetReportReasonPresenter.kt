/*
 * Retrieves the list of report reasons, which takes no parameters, and forwards each network event
 * to the Callback held in instance. Because there is no request, null is passed as the request
 * argument to onRequestBegin, onRequestFinish and onFail.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetReportReasonPresenter : BasePresenter<GetReportReasonPresenter.Callback>() {
    interface Callback : BaseCallback {
        /**
         * Results come in the BaseResultResponse wrapper rather than BaseNewResponse, with each
         * reason as a String.
         */
        fun onGetReportReasonSuccess(data: BaseResultResponse<List<String>>);
    }

    fun getReportReason() {
        netExecute.execute(
            apiDeviceService().getReportReason(),
            object : NetExecute.Callback<BaseResultResponse<List<String>>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResultResponse<List<String>>) {
                    // If instance is null at this point, the reason list is not delivered
                    // anywhere.
                    instance?.onGetReportReasonSuccess(data)
                }
            })
    }
}
