/*
 * Loads one topic's details by the topicId taken from a SaveDraftsRequest. It hands the
 * GetActivityInfoResponse and the request's lifecycle events to the attached Callback, or drops
 * them when instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.GetActivityInfoResponse

/**
 *    desc   :  获取话题详情
 */
class GetActivityInfoPresenter : BasePresenter<GetActivityInfoPresenter.Callback>() {

    fun getActivityInfo(request: SaveDraftsRequest) {
        // topicId!! throws NullPointerException if the id is unset, before the call starts and
        // before any callback fires.
        netExecute.execute(apiDeviceService().getActivityInfo(request.topicId!!), object : NetExecute.Callback<GetActivityInfoResponse> {
            override fun onStart() {
                // The tag is null here even though a request object exists, so receivers get no
                // reference back to it on begin, finish or fail.
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }

            override fun onSuccess(data: GetActivityInfoResponse) {
                instance?.onGetActivityInfoSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onGetActivityInfoSuccess(data: GetActivityInfoResponse)
    }
}
