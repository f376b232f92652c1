/*
 * Removes several visit records at once by sending the list of ids to apiDeviceService. Begin,
 * finish and failure go to the shared BaseCallback hooks with that list attached, and the response
 * goes to onRemoveVisitRecordSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class RemoveVisitRecordPresenter : BasePresenter<RemoveVisitRecordPresenter.Callback>() {

    /**
     * The list goes into the request as given: this method does not check it for emptiness or
     * remove duplicates.
     */
    fun removeVisitRecord(request: List<String>) {
        netExecute.execute(
            apiDeviceService().removeVisitRecord(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onRemoveVisitRecordSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onRemoveVisitRecordSuccess(data: BaseResponse)
    }
}
