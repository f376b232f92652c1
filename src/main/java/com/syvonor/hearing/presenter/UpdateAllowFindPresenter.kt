/*
 * Posts a caller-built okhttp RequestBody to updateAllowFind and forwards the outcome to the
 * Callback in instance. This presenter adds no fields of its own. Begin, finish and failure all
 * receive the same body object as context, while success delivers the BaseResponse through
 * onSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class UpdateAllowFindPresenter : BasePresenter<UpdateAllowFindPresenter.Callback>() {

    fun update(request: RequestBody){

        netExecute.execute(apiDeviceService().updateAllowFind(request),object : NetExecute.Callback<BaseResponse> {

            // Because of the safe call, no listener is notified when instance is null.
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
                instance?.onSuccess(data)
            }
        })


    }


    interface Callback: BaseCallback {

        fun onSuccess(data: BaseResponse)
    }


}
