/*
 * Runs a one-key login call through the inherited netExecute and relays its lifecycle to the
 * view's LoginCallback. Start, finish and error use the BaseCallback hooks, and success delivers
 * the RegisterResponse to onOneKeySuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.RegisterResponse

class OneKeyLoginPresenter : BasePresenter<OneKeyLoginPresenter.LoginCallback>() {
    /**
     * The same string that goes to oneKeyLogin is also passed to every lifecycle hook, so the view
     * can match each event to its request.
     */
    fun login(request: String) {
        netExecute.execute(
            apiDeviceService().oneKeyLogin(request),
            object : NetExecute.Callback<RegisterResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                // The RegisterResponse reaches the view exactly as netExecute delivers it.
                override fun onSuccess(data: RegisterResponse) {
                    getInstance()?.onOneKeySuccess(data)
                }
            }
        )
    }

    interface LoginCallback : BaseCallback {
        fun onOneKeySuccess(data: RegisterResponse)
    }

}
