/*
 * Submits a body already built by the caller as an okhttp3 RequestBody to the submitFeedBack
 * service and notifies the held Callback through onSubmitSuccess once a BaseResponse arrives.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

/**
 * 意见反馈
 */
class SubmitFeedBackPresenter : BasePresenter<SubmitFeedBackPresenter.Callback>() {

    fun submit(request: RequestBody) {
        getNetExecute().execute(
            apiDeviceService().submitFeedBack(
                request
            ),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // The error text and the original body go to onFail together.
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onSubmitSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback {

        fun onSubmitSuccess(data: BaseResponse)

    }

}
