/*
 * Posts a watch record, given as a raw request body, through the device service and forwards each
 * network event to the attached view. Start, finish and error go to the shared base callback
 * hooks, and success goes to onRecordWatchSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class RecordWatchPresenter : BasePresenter<RecordWatchPresenter.Callback>() {
    fun recordWatch(request: RequestBody) {
        netExecute.execute(
            apiDeviceService().recordWatch(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    // Inside the object expression, this is the anonymous network callback, not
                    // the presenter, and the request body is handed over with it.
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onRecordWatchSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onRecordWatchSuccess(data: BaseResponse)
    }
}
