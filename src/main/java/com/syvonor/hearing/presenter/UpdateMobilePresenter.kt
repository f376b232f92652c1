/*
 * Sends a caller-built RequestBody to updatePhone and relays the call's phases to the Callback in
 * instance.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class UpdateMobilePresenter : BasePresenter<UpdateMobilePresenter.Callback>(){


    /**
     * checkPhone calls the updatePhone endpoint, and a successful reply reaches the listener
     * through onBindSuccess. The body is passed unchanged, so the caller must already have filled
     * in every field the service expects.
     */
    fun checkPhone(request: RequestBody){
        netExecute.execute(apiDeviceService().updatePhone(request),object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this,e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onBindSuccess(data)
            }
        })
    }

    interface Callback: BaseCallback {

        fun onBindSuccess(data: BaseResponse)

    }
}
