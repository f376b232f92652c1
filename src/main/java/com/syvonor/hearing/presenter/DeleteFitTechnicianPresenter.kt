/*
 * Deletes fit technicians in one call by passing a list of numeric IDs to the service, and routes
 * start, finish, error and success to the attached view callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class DeleteFitTechnicianPresenter : BasePresenter<DeleteFitTechnicianPresenter.Callback?>() {
    fun deleteFitTechnician(request: List<Long>) {
        // The list goes to the service as given: nothing here rejects an empty list or removes
        // duplicates, and the same list object is passed to the lifecycle hooks.
        netExecute.execute(
            apiDeviceService().deleteFitTechnician(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onDeleteFitTechnicianSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onDeleteFitTechnicianSuccess(data: com.syvonor.hearing.response.baseresponse.BaseResponse)
    }
}
