/*
 * Loads the recently visited list for a user and forwards start, finish, error and success events
 * to the Callback held in instance. getRecentlyVisit sends only request.mobile to the service, but
 * it gives the whole request to onRequestBegin, onRequestFinish and onFail alongside each event.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetRecentlyVisitResponse

class GetRecentlyVisitPresenter : BasePresenter<GetRecentlyVisitPresenter.Callback>() {
    interface Callback : BaseCallback {
        fun onGetRecentlyVisitSuccess(data: GetRecentlyVisitResponse);
    }

    fun getRecentlyVisit(request: BaseRequest) {
        netExecute.execute(
            apiDeviceService().getRecentlyVisit(request.mobile),
            object : NetExecute.Callback<GetRecentlyVisitResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: GetRecentlyVisitResponse) {
                    // instance is read through a safe call when the result is delivered, so if it
                    // is null by then, onGetRecentlyVisitSuccess is not called and the data goes
                    // nowhere.
                    instance?.onGetRecentlyVisitSuccess(data)
                }
            })
    }
}
