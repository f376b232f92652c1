/*
 * Sends a registration request through the device service and forwards its network lifecycle to
 * the attached view, which implements RegisterCallback. The request goes with start, finish and
 * error, and the typed response goes to onRegisterSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.RegisterRequest
import com.syvonor.hearing.response.RegisterResponse

class RegisterPresenter : BasePresenter<RegisterPresenter.RegisterCallback>() {
    fun register(request: RegisterRequest) {
        netExecute.execute(
            apiDeviceService().register(request),
            object : NetExecute.Callback<RegisterResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: RegisterResponse) {
                    // The event reaches the view only if the base presenter's instance is non-null
                    // when success arrives.
                    instance?.onRegisterSuccess(data)
                }
            })
    }

    interface RegisterCallback : BaseCallback {
        fun onRegisterSuccess(data: RegisterResponse)
    }
}
