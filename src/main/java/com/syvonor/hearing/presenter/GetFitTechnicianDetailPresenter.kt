/*
 * Loads the detail record for one fit technician, selected by the id field of a
 * GetFitTechnicianDetailRequest, and forwards it to the attached Callback. getFitTechnicianDetail
 * wires the executor's start, finish and error events to the BaseCallback hooks with a null
 * request argument. Success goes to onGetFitTechnicianDetailSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.response.GetFitTechnicianDetailResponse

/**
 * 验配师详情
 */
class GetFitTechnicianDetailPresenter : BasePresenter<GetFitTechnicianDetailPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetFitTechnicianDetailSuccess(data: GetFitTechnicianDetailResponse)
    }

    fun getFitTechnicianDetail(request: GetFitTechnicianDetailRequest) {
        // Only request.id is read, so other fields of the request object never reach the service
        // call.
        getNetExecute().execute(apiDeviceService().getFitTechnicianDetail(request.id),
            object : NetExecute.Callback<GetFitTechnicianDetailResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

                override fun onSuccess(data: GetFitTechnicianDetailResponse) {
                    getInstance()?.onGetFitTechnicianDetailSuccess(data)
                }
            })
    }

}
