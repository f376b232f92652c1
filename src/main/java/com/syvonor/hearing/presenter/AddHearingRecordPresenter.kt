/*
 * Uploads a hearing record as a raw OkHttp RequestBody and forwards the call's progress to the
 * attached Callback. That body is passed as context to the start, finish and error hooks, and the
 * BaseResponse goes to onAddHearingRecordSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class AddHearingRecordPresenter : BasePresenter<AddHearingRecordPresenter.Callback>() {
    fun addHearingRecord(request: RequestBody) {
        netExecute.execute(
            apiDeviceService().addHearingRecord(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // Unlike onStart and onFinish, this passes the presenter itself rather than
                    // the anonymous callback object as the source.
                    instance?.onFail(this@AddHearingRecordPresenter, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onAddHearingRecordSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * Has an empty default body, so an implementer that does not override it silently ignores
         * success.
         */
        fun onAddHearingRecordSuccess(data: BaseResponse) {}
    }
}
