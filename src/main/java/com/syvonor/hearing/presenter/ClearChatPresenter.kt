/*
 * Posts a caller-built RequestBody to clear a chat and passes the outcome to the bound view.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

/**
 * 清空聊天记录
 */
class ClearChatPresenter : BasePresenter<ClearChatPresenter.Callback>() {

    fun clearChat(request: RequestBody) {
        // Begin, finish and failure reach BaseCallback with the body as key and the anonymous
        // callback as source; success calls onClearChatSuccess. All four are safe calls, so they
        // do nothing while instance is null.
        netExecute.execute(apiDeviceService().clearChat(request), object :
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
                instance?.onClearChatSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onClearChatSuccess(data: BaseResponse)
    }
}
