/*
 * Sends a GetHearingSyncListResponse object back to the service through updataHearingSync and
 * relays each phase of that call to the Callback held in instance. Begin, finish and fail all
 * receive the same request object, so the listener can tell which upload they belong to. Success
 * hands over only the BaseResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse

class UpdataHearingSyncPresenter() : BasePresenter<UpdataHearingSyncPresenter.Callback>() {

    fun updataHearingSync(request: GetHearingSyncListResponse){

        // The argument is a response type used as the request body. It goes to the service
        // unchanged.
        netExecute.execute(apiDeviceService().updataHearingSync(request),object : NetExecute.Callback<BaseResponse> {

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
                instance?.onUpdataHearingSyncSuccess(data)
            }
        })


    }


    interface Callback: BaseCallback {

        fun onUpdataHearingSyncSuccess(data: BaseResponse)
    }


}
