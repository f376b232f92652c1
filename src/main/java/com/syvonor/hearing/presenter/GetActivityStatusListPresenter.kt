/*
 * Requests an activity status list through the device API and relays the result to the attached
 * view. The caller supplies a SaveDraftsRequest, which is passed unchanged into the API call.
 * netExecute then drives the anonymous callback, whose hooks forward begin, finish, failure and
 * success to instance only when a view is attached.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.GetActivityStatusListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetActivityStatusListPresenter : BasePresenter<GetActivityStatusListPresenter.Callback>() {

    interface Callback : BaseCallback {
        /**
         * Receives the BaseNewResponse envelope holding a list of GetActivityStatusListResponse
         * items, not the bare list.
         */
        fun onGetActivityStatusListSuccess(data:BaseNewResponse<List<GetActivityStatusListResponse>>)
    }

    fun getActivityStatusList(request: SaveDraftsRequest) {
        netExecute
                .execute(
                        apiDeviceService().getActivityStatusList(request),
                        object : NetExecute.Callback<BaseNewResponse<List<GetActivityStatusListResponse>>> {
                            override fun onStart() {
                                // Even though a request exists, it is not forwarded as the tag, so
                                // begin, finish and fail all receive null.
                                instance?.onRequestBegin(this, null)
                            }

                            override fun onFinish() {
                                instance?.onRequestFinish(this, null)
                            }

                            override fun onError(e: String) {
                                instance?.onFail(this, e, null)
                            }

                            override fun onSuccess(data: BaseNewResponse<List<GetActivityStatusListResponse>>) {
                            instance?.onGetActivityStatusListSuccess(data)


                            }

                        }
                )
    }

}
