/*
 * Sends a GetFitTechnicianDetailRequest to the device service's cancelFollow call and forwards the
 * outcome to the view callback. Although a request object exists, the begin, finish and failure
 * hooks receive null as the tag, and success delivers a BaseResultResponse wrapping a String to
 * onCancelFollowSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * @title 取消关注
 */
class CancelFollowPresenter : BasePresenter<CancelFollowPresenter.Callback>() {
    fun cancelFollow(request: GetFitTechnicianDetailRequest) {
        // The response here is typed BaseResultResponse<String>, unlike the plain BaseResponse
        // used by CancelAccountPresenter and CancelCollectPresenter, so the callback must accept
        // that wrapper.
        netExecute.execute(apiDeviceService().cancelFollow(request), object :
            NetExecute.Callback<BaseResultResponse<String>> {


            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseResultResponse<String>) {
                getInstance()?.onCancelFollowSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onCancelFollowSuccess(data: BaseResultResponse<String>)
    }
}
