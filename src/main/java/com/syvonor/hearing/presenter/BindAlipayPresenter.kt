/*
 * Binds an Alipay account for a user by sending the user id and auth code to the device service,
 * then reports the result to an attached Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BindAlipayRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class BindAlipayPresenter : BasePresenter<BindAlipayPresenter.Callback>() {
    fun bind(request: BindAlipayRequest) {
        // Only userId and authCode are taken from the request. The whole BindAlipayRequest goes to
        // the shared hooks, so a failure can be matched to its bind attempt.
        netExecute.execute(
            apiDeviceService().bindAliPay(
                request.userId,
                request.authCode
            ), object : NetExecute.Callback<BaseResponse> {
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
                    instance?.onBindSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onBindSuccess(data: BaseResponse)
    }
}
