/*
 * Submits a caller-built RequestBody for real-name verification and reports the response to the
 * bound view.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

/**
 * 实名认证
 */
class VerifyRealNamePresenter : BasePresenter<VerifyRealNamePresenter.Callback>() {

    fun verify(request: RequestBody) {
        // The public method is named verify, but the service call is verifyRealName. The body
        // doubles as the key on begin, finish and failure, and success passes only the
        // BaseResponse.
        netExecute.execute(apiDeviceService().verifyRealName(request), object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onVerifySuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onVerifySuccess(data: BaseResponse)
    }
}
