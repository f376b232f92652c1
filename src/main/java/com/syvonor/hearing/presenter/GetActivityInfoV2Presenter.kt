/*
 * Fetches activity info through the device API and forwards the outcome to whichever view is
 * attached as the presenter's instance. getActivityInfoV2 hands the API call and an anonymous
 * NetExecute.Callback to netExecute, which invokes its start, finish, error and success hooks.
 * Each hook relays through a safe call on instance, so the event is dropped when no view is
 * attached.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetActivityInfoV2Request
import com.syvonor.hearing.response.GetActivityInfoResponse

class GetActivityInfoV2Presenter : BasePresenter<GetActivityInfoV2Presenter.Callback>() {

    /**
     * Views implement this to receive the parsed GetActivityInfoResponse, while start, finish and
     * failure arrive through the BaseCallback methods.
     */
    interface Callback : BaseCallback {
        fun onGetActivityInfoV2Success(data:GetActivityInfoResponse)
    }

    fun getActivityInfoV2(request: GetActivityInfoV2Request) {
        netExecute
                .execute(
                        apiDeviceService().getActivityInfoV2(request),
                        object : NetExecute.Callback<GetActivityInfoResponse> {
                            override fun onStart() {
                                // The request is not forwarded as the tag here, so begin, finish
                                // and fail all receive null.
                                instance?.onRequestBegin(this, null)
                            }

                            override fun onFinish() {
                                instance?.onRequestFinish(this, null)
                            }

                            override fun onError(e: String) {
                                instance?.onFail(this, e, null)
                            }

                            override fun onSuccess(data: GetActivityInfoResponse) {
                            instance?.onGetActivityInfoV2Success(data)


                            }

                        }
                )
    }

}
