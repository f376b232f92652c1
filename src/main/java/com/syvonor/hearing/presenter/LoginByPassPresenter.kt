/*
 * Signs in with a password and passes the RegisterResponse to the view. loginByPass sends the
 * caller-built RequestBody unchanged as the service argument and forwards the four NetExecute
 * events to the object from getInstance().
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.RegisterResponse
import okhttp3.RequestBody

/**
 * 密码登录
 */
class LoginByPassPresenter : BasePresenter<LoginByPassPresenter.LoginByPassCallback>() {

    interface LoginByPassCallback : BaseCallback {
        /**
         * 密码登录返回数据
         */
        fun onPassLoginSuccess(data: RegisterResponse)
    }

    fun loginByPass(request: RequestBody) {
        // The same RequestBody is both the payload and the value passed with the begin, finish and
        // failure events.
        netExecute.execute(apiDeviceService().loginByPass(request), object :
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
                getInstance()?.onPassLoginSuccess(data)
            }

        })
    }
}
