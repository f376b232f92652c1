/*
 * Posts a caller-built body to bind a phone number and hands the RegisterResponse to the bound
 * view's LoginCallback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.RegisterResponse
import okhttp3.RequestBody

/**
 * 微信登录后绑定手机号
 */
class WxBindPhonePresenter : BasePresenter<WxBindPhonePresenter.LoginCallback>() {

    fun login(request: RequestBody) {
        // Unlike the other presenters here, begin, finish and failure name the presenter itself as
        // source through this@WxBindPhonePresenter, not the anonymous callback. The body is the
        // key, and success goes to onWxLoginSuccess.
        netExecute.execute(apiDeviceService().wxBindPhone(request), object :
            NetExecute.Callback<RegisterResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this@WxBindPhonePresenter, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this@WxBindPhonePresenter, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this@WxBindPhonePresenter, e, request)
            }

            override fun onSuccess(data: RegisterResponse) {
                instance?.onWxLoginSuccess(data)
            }
        })
    }

    interface LoginCallback : BaseCallback {
        fun onWxLoginSuccess(data: RegisterResponse)
    }
}
