/*
 * Sends a ClearUnreadRequest and passes the response to the bound view through
 * onClearUnreadSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.ClearUnreadRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * 清除未读消息
 */
class ClearUnreadPresenter : BasePresenter<ClearUnreadPresenter.Callback>() {

    fun clearUnread(request: ClearUnreadRequest) {
        // The typed request is sent as it is and is returned as the key on begin, finish and
        // failure, so a view can match each event to the request it sent. Events are dropped while
        // instance is null.
        netExecute.execute(apiDeviceService().clearUnread(request), object :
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
                instance?.onClearUnreadSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onClearUnreadSuccess(data: BaseResponse)
    }
}
