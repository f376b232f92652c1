/*
 * Sends an answer to a listening review as a raw request body and reports the result to an
 * attached Callback. The response is a BaseNewResponse wrapping a String, and it is delivered
 * unchanged to onAnswerListeningReviewSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import okhttp3.RequestBody

class AnswerListeningReviewPresenter : BasePresenter<AnswerListeningReviewPresenter.Callback>() {

    fun answerListeningReview(requestBody: RequestBody) {
        netExecute.execute(apiDeviceService().answerListeningReview(requestBody),
            object : NetExecute.Callback<BaseNewResponse<String>> {

                override fun onStart() {
                    // The request context given to the shared hooks is null here rather than the
                    // body, so handlers of onRequestBegin, onRequestFinish and onFail must accept
                    // a null request.
                    instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseNewResponse<String>) {
                    instance?.onAnswerListeningReviewSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onAnswerListeningReviewSuccess(data: BaseNewResponse<String>)
    }
}
