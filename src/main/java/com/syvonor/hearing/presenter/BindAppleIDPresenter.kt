/*
 * Posts a caller-built request body through the device service's bindApple call and relays each
 * network event to whatever callback getInstance() returns. Start, finish and error go to the
 * shared BaseCallback hooks with the body as the tag, while a successful BaseResponse goes to this
 * Callback's own onSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

/**
 * @title 绑定 Apple ID
 */
class BindAppleIDPresenter : BasePresenter<BindAppleIDPresenter.Callback>() {
    fun bindApple(request: RequestBody) {
        netExecute.execute(apiDeviceService().bindApple(request), object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                // The safe call means the event is silently dropped whenever getInstance() yields
                // null.
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                getInstance()?.onSuccess(data)
            }

        })
    }


    interface Callback : BaseCallback {
        fun onSuccess(data: BaseResponse)
    }
}
