/*
 * Submits an entry application and forwards its progress to the attached Callback. Start, finish
 * and error reach the BaseCallback hooks together with the request, and a successful BaseResponse
 * reaches onAddEntrySuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddEntryApplyRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddEntryApplyPresenter : BasePresenter<AddEntryApplyPresenter.Callback>() {
    /**
     * If no Callback is attached, instance is null and each safe call below skips the
     * notification, so the request still runs but its outcome is not reported.
     */
    fun addEntryApply(request: AddEntryApplyRequest) {
        netExecute.execute(
            apiDeviceService().addEntryApply(request),
            object : NetExecute.Callback<BaseResponse> {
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
                    instance?.onAddEntrySuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onAddEntrySuccess(data: BaseResponse)
    }
}
