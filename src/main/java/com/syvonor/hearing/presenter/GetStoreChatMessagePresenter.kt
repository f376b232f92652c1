/*
 * Requests a store's chat messages through the device API service and relays the outcome to a
 * registered Callback. The NetExecute.Callback built in getStoreChatMessage maps start, success,
 * error and finish onto the BaseCallback hooks plus one success method. Each forward is skipped
 * while instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.SendMessageResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

/**
 * Desc ：获取门店聊天消息
 */

class GetStoreChatMessagePresenter : BasePresenter<GetStoreChatMessagePresenter.Callback>() {

    /**
     * The map is passed to the service unchanged. Every lifecycle hook reports null instead of the
     * map as the request context.
     */
    fun getStoreChatMessage(request: Map<String, Int>) {
        netExecute.execute(
            apiDeviceService().getStoreChatMessage(request),
            object : NetExecute.Callback<BaseNewResponse<SendMessageResponse>> {
                override fun onSuccess(data: BaseNewResponse<SendMessageResponse>) {
                    instance?.onGetStoreChatMessageSuccess(data)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, null)
                }

                override fun onStart() {
                    instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, null)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onGetStoreChatMessageSuccess(data: BaseNewResponse<SendMessageResponse>)
    }
}
