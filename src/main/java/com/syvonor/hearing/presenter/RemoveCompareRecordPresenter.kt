/*
 * Sends a list of strings to the removeCompareRecord endpoint of the device service and forwards
 * the network lifecycle to the attached view. The same list is passed with start, finish and
 * error, and the base response is passed with success.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class RemoveCompareRecordPresenter : BasePresenter<RemoveCompareRecordPresenter.Callback>() {
    fun removeCompareRecord(request: List<String>) {
        netExecute.execute(
            apiDeviceService().removeCompareRecord(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // The error text from the executor is passed through unchanged, together with
                    // the list and the anonymous callback object.
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onRemoveCompareRecordSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onRemoveCompareRecordSuccess(data: BaseResponse)
    }
}
