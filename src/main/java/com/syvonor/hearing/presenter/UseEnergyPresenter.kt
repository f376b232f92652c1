/*
 * Posts a map of string keys to integer values to the device API's useEnergy call and relays the
 * call's events to the attached Callback. The map itself is passed back as the request on begin,
 * finish and failure, and success goes to onUseEnergySuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class UseEnergyPresenter : BasePresenter<UseEnergyPresenter.Callback>() {
    fun useEnergy(request: Map<String, Int>) {
        netExecute.execute(apiDeviceService().useEnergy(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(errorMsg: String) {
                    instance?.onFail(this, errorMsg, request)
                }

                override fun onSuccess(response: BaseResponse) {
                    instance?.onUseEnergySuccess(response)
                }

            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * This method has no default body, unlike the success hooks of the upload presenters, so
         * every listener must implement it.
         */
        fun onUseEnergySuccess(response: BaseResponse)
    }


}
