/*
 * Sends one device-service call keyed by the mobile field of a BaseRequest and passes each stage
 * of that call to the Callback held in the inherited instance. While instance is null, every stage
 * is dropped without error.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class GetSpecialByUserIdPresenter : BasePresenter<GetSpecialByUserIdPresenter.Callback>() {

    fun getSpecialByUserId(request: BaseRequest) {
        netExecute.execute(apiDeviceService().getSpecialByUserId(request.mobile), object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                // Here this is the anonymous NetExecute callback, not the presenter, so the hook
                // receives that object together with the original request.
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onGetSpecialByUserIdSuccess(data)
            }
        })
    }


    interface Callback : BaseCallback {
        fun onGetSpecialByUserIdSuccess(data: BaseResponse)
    }

}
