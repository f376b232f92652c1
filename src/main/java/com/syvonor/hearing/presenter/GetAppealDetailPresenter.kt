package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.AppealDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetAppealDetailPresenter : BasePresenter<GetAppealDetailPresenter.Callback>() {
    fun getAppealDetail(request: String) {
        // The request string is passed back as the tag in the begin, finish and fail events, which
        // lets a receiver match those events to this detail lookup.
        this.getNetExecute().execute(apiDeviceService().getAppealDetail(request), object : NetExecute.Callback<BaseNewResponse<AppealDetailResponse>> {
            override fun onSuccess(data: BaseNewResponse<AppealDetailResponse>) {
                // A null instance here means the result is discarded, and nothing retries or
                // stores it.
                val callback = instance
                callback?.onGetAppealDetailSuccess(data)
            }

            override fun onStart() {
                val callback = instance
                callback?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                val callback = instance
                callback?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                val callback = instance
                callback?.onFail(this, e, request)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetAppealDetailSuccess(data: BaseNewResponse<AppealDetailResponse>)
    }
}
