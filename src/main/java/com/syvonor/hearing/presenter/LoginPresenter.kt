/*
 * Signs in by SMS and passes the RegisterResponse to the view through onLoginSuccess. login sends
 * the RegisterRequest itself to smsLogin and forwards start, finish and error events to the shared
 * handlers on the object from getInstance().
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.request.RegisterRequest
import com.syvonor.hearing.response.RegisterResponse

/**
 * 登录
 */
class LoginPresenter : BasePresenter<LoginPresenter.LoginCallback>() {

    interface LoginCallback : BaseCallback {
        /**
         * 短信登录返回数据
         */
        fun onLoginSuccess(data: RegisterResponse)
    }

    fun login(request: RegisterRequest) {
        // Unlike the page-only presenters, the whole request object is the service argument here,
        // and it is also passed with each non-success event.
        netExecute.execute(apiDeviceService().smsLogin(request), object :
            NetExecute.Callback<RegisterResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: RegisterResponse) {
                getInstance()?.onLoginSuccess(data)
            }
        })
    }
}
