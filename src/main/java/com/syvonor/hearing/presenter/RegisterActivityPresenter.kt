/*
 * Submits an activity registration request through the device service and relays its network
 * events to the attached view. The request object is not forwarded, so start, finish and error all
 * carry null as their last argument.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.RegisterActivityRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class RegisterActivityPresenter : BasePresenter<RegisterActivityPresenter.Callback>() {
    fun registerActivity(request: RegisterActivityRequest) {
        netExecute.execute(
            apiDeviceService().registerActivity(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResponse) {
                    // The whole response is passed on unchanged, and no status field is checked
                    // here, so any success the executor reports reaches the view.
                    instance?.onRegisterActivitySuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onRegisterActivitySuccess(data: BaseResponse)
    }
}
