/*
 * Posts a caller-built RequestBody to updateHearingRecorsName and forwards each phase to the
 * Callback in instance, passing the body along as context.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class UpdateHearingRecorsNamePresenter : BasePresenter<UpdateHearingRecorsNamePresenter.Callback>() {

    fun updateHearingRecorsName(request: RequestBody){

        netExecute.execute(apiDeviceService().updateHearingRecorsName(request),object : NetExecute.Callback<BaseResponse> {

            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            // This handler passes the presenter itself via this@, whereas onStart and onFinish
            // pass the anonymous NetExecute.Callback object. Listeners that compare the first
            // argument therefore see different objects for the same call.
            override fun onError(e: String) {
                instance?.onFail(this@UpdateHearingRecorsNamePresenter, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onUpdateHearingRecorsNameSuccess(data)
            }
        })


    }


    interface Callback: BaseCallback {

        /**
         * The empty default body lets implementers skip this method when they only need the base
         * callbacks.
         */
        fun onUpdateHearingRecorsNameSuccess(data: BaseResponse) {}
    }


}
