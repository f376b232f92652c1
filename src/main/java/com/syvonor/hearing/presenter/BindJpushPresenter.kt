/*
 * Sends a request body to the device service's bindPush call and forwards the resulting network
 * events to the callback from getInstance(). Begin, finish and failure use the shared BaseCallback
 * hooks tagged with the same body, and success is routed to onBindSuccess with the raw
 * BaseResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

/**
 * @title 绑定极光推送
 */
class BindJpushPresenter : BasePresenter<BindJpushPresenter.Callback>() {
    fun bind(request: RequestBody) {
         netExecute.execute(apiDeviceService().bindPush(request), object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // The error arrives as a String from NetExecute and is passed on unchanged,
                // together with this listener object and the request.
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                getInstance()?.onBindSuccess(data)
            }

        })
    }


    interface Callback : BaseCallback {
        fun onBindSuccess(data: BaseResponse)
    }
}
