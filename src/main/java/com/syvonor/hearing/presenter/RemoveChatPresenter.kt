/*
 * Sends a raw request body to the removeChat endpoint of the device service and forwards the
 * network lifecycle to the attached view, with null in place of the request on start, finish and
 * error.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class RemoveChatPresenter : BasePresenter<RemoveChatPresenter.Callback>() {
    fun removeChat(request: RequestBody) {
        netExecute.execute(
            apiDeviceService().removeChat(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResponse) {
                    // Success is reported with the plain base response, and the body that was sent
                    // is not forwarded to the view.
                    instance?.onRemoveChatSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onRemoveChatSuccess(data: BaseResponse)
    }
}
