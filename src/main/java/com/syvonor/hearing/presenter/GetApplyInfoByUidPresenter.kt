/*
 * Looks up apply information by passing the mobile value of a BaseRequest as the uid, and reports
 * the result to the Callback. The response type here is ApplyInfoResponse itself, not wrapped in
 * BaseNewResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.ApplyInfoResponse

class GetApplyInfoByUidPresenter : BasePresenter<GetApplyInfoByUidPresenter.Callback>() {
    fun getApplyInfoByUid(request: BaseRequest) {
        // mobile is converted with toInt before execute is called, so any exception from that
        // conversion reaches the caller before any callback fires.
        this.getNetExecute().execute(apiDeviceService().getApplyInfoByUid(request.mobile.toInt()), object : NetExecute.Callback<ApplyInfoResponse> {
            override fun onSuccess(data: ApplyInfoResponse) {
                instance?.onGetApplyInfoByUidSuccess(data)
            }

            override fun onStart() {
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
        fun onGetApplyInfoByUidSuccess(data: ApplyInfoResponse)
    }
}
