/*
 * Submits an answer record, given as a ready-built RequestBody, through
 * apiDeviceService().commitAnswerRecord and forwards the call's lifecycle events to the view's
 * Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class CommitAnswerRecordPresenter : BasePresenter<CommitAnswerRecordPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onCommitAnswerRecordSuccess(data: BaseResponse)
    }

    fun commitAnswerRecord(request: RequestBody) {

        // In each override, this is the anonymous NetExecute.Callback, and that object is what
        // onRequestBegin, onRequestFinish and onFail receive as their first argument.
        getNetExecute().execute(apiDeviceService().commitAnswerRecord(request),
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

                // Success delivers the plain BaseResponse unchanged, and any status check on it is
                // left to onCommitAnswerRecordSuccess.
                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onCommitAnswerRecordSuccess(data)
                }
            })
    }
}
