/*
 * Sends a caller-supplied request body through the device service's bindWechat call and turns
 * NetExecute's callback into calls on the presenter's view callback. The body is handed to
 * onRequestBegin, onRequestFinish and onFail as the tag, and a successful BaseResponse reaches
 * onSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

/**
 * @title 绑定微信
 */
class BindWechatPresenter : BasePresenter<BindWechatPresenter.Callback>() {
    fun bindWechat(request: RequestBody) {
        netExecute.execute(apiDeviceService().bindWechat(request), object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                // Unlike the other hooks, success passes no request tag, only the BaseResponse.
                getInstance()?.onSuccess(data)
            }

        })
    }


    interface Callback : BaseCallback {
        fun onSuccess(data: BaseResponse)
    }
}
