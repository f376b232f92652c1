/*
 * Sends a TechnicianRequest to the service's saveOrUpdateFitTechnician call and passes each
 * network event on to the attached view. Begin, finish and failure carry the anonymous callback
 * and the technician request, while success carries only the service response.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.TechnicianRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SaveOrUpdateFitTechnicianPresenter: BasePresenter<SaveOrUpdateFitTechnicianPresenter.Callback>(){

    fun saveOrUpdateFitTechnician(request: TechnicianRequest) {
        netExecute.execute(apiDeviceService().saveOrUpdateFitTechnician(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                // Here this is the anonymous NetExecute.Callback, not the presenter, so the view
                // receives the network callback object as its first argument.
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onSaveOrUpdateFitTechnicianSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onSaveOrUpdateFitTechnicianSuccess(data: BaseResponse)
    }

}
