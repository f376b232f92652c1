/*
 * Sends a SaveDraftsRequest to updateDrafts and relays start, finish, error and success to the
 * Callback held in instance.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class UpdateDraftsPresenter : BasePresenter<UpdateDraftsPresenter.Callback>() {

    fun updateDrafts(request: SaveDraftsRequest){

        netExecute.execute(apiDeviceService().updateDrafts(request),object : NetExecute.Callback<BaseResponse> {

            // Here null is passed where the other presenters pass the request. The listener's
            // begin, finish and fail handlers therefore get no request to identify this call by,
            // and they must accept a null second argument.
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
                instance?.onUpdateDraftsSuccess(data)
            }
        })


    }


    interface Callback: BaseCallback {

        fun onUpdateDraftsSuccess(data: BaseResponse)
    }


}
