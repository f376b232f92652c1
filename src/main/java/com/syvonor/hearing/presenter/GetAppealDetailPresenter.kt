/*
 * Loads one appeal's detail by a string key and forwards the result to the attached Callback. The
 * string is both the API argument and the tag passed with start, finish and error events, so a
 * screen can tell which detail request an event belongs to.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.AppealDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetAppealDetailPresenter : BasePresenter<GetAppealDetailPresenter.Callback>() {
    fun getAppealDetail(request: String) {
        this.getNetExecute().execute(apiDeviceService().getAppealDetail(request), object : NetExecute.Callback<BaseNewResponse<AppealDetailResponse>> {
            override fun onSuccess(data: BaseNewResponse<AppealDetailResponse>) {
                instance?.onGetAppealDetailSuccess(data)
            }

            override fun onStart() {
                // Inside the anonymous object, this is the NetExecute.Callback, not the presenter,
                // so that object is what onRequestBegin receives.
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetAppealDetailSuccess(data: BaseNewResponse<AppealDetailResponse>)
    }
}
