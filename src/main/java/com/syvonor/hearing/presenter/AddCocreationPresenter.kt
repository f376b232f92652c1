/*
 * Submits a SaveDraftsRequest to the addCoCreation endpoint and passes the request lifecycle to
 * the attached callback. The BaseResponse is delivered to onAddCoCreationSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddCocreationPresenter : BasePresenter<AddCocreationPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onAddCoCreationSuccess(data: BaseResponse)
    }

    fun addPost(request: SaveDraftsRequest) {
        netExecute.execute(
            apiDeviceService().addCoCreation(  request),
            object : NetExecute.Callback<BaseResponse> {

                // All three BaseCallback hooks here receive null as the request argument, so the
                // receiver gets only this listener to identify the call. Events are dropped when
                // instance is null.
                override fun onStart() {
                    instance?.onRequestBegin(this, null)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, null)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, null)
                }

                override fun onSuccess(data: BaseResponse ) {
                    instance?.onAddCoCreationSuccess(data)
                }
            }
        )
    }
}
