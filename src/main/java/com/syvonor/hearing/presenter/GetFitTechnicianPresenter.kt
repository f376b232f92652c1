/*
 * Requests fit technician data using the mobile field of a BaseRequest and passes the
 * GetFitTechnicianResponse to the attached Callback. It follows the same pattern as the detail
 * presenter but selects by mobile rather than by id. Start, finish and error events reach the
 * BaseCallback hooks with null as the request argument.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetFitTechnicianResponse

class GetFitTechnicianPresenter : BasePresenter<GetFitTechnicianPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetFitTechnicianSuccess(data: GetFitTechnicianResponse)
    }

    fun getFitTechnician(request: BaseRequest) {
        getNetExecute().execute(apiDeviceService().getFitTechnician(request.mobile),
            object : NetExecute.Callback<GetFitTechnicianResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

                override fun onSuccess(data: GetFitTechnicianResponse) {
                    // If no Callback is attached when the response arrives, the safe call discards
                    // the data.
                    getInstance()?.onGetFitTechnicianSuccess(data)
                }
            })
    }

}
