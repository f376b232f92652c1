/*
 * Posts a StoreCheckInVoRequest, the same request type the check-in presenter uses, to the
 * storeFeedbackQuestion call of the device service and reports the outcome to the held Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.StoreCheckInVoRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * 意见反馈
 */
class StoreFeedbackQuestionPresenter : BasePresenter<StoreFeedbackQuestionPresenter.Callback>() {

    fun storeFeedbackQuestion(request: StoreCheckInVoRequest) {
        getNetExecute().execute(
            apiDeviceService().storeFeedbackQuestion(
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
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    // Success carries only the generic BaseResponse, so the receiver gets no typed
                    // payload beyond what that base type holds.
                    getInstance()?.onStoreFeedbackQuestionSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback {

        fun onStoreFeedbackQuestionSuccess(data: BaseResponse)

    }

}
