/*
 * Sends a follow request built from the technician-detail request type and forwards the call's
 * progress to the attached Callback. On success, the BaseResponse-style result carrying a String
 * goes to onAddFollowSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class AddFollowPresenter : BasePresenter<AddFollowPresenter.Callback>() {
    fun addFollow(request: GetFitTechnicianDetailRequest) {
        netExecute.execute(apiDeviceService().addFollow(request),
            object : NetExecute.Callback<BaseResultResponse<String>> {
                // Unlike the other presenters, the start, finish and error hooks get null instead
                // of the request, so a listener cannot tell from the arguments which follow call
                // an event belongs to.
                override fun onStart() {
                    instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResultResponse<String>) {
                    instance?.onAddFollowSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onAddFollowSuccess(data: BaseResultResponse<String>)
    }
}
