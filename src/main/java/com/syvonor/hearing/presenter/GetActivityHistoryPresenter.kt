/*
 * Fetches the activity history with a call that takes no parameters. It forwards the start, finish
 * and error events, and the BaseNewResponse wrapping the list, to the attached Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetActivityListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetActivityHistoryPresenter : BasePresenter<GetActivityHistoryPresenter.Callback>() {

    fun getActivityHistory() {
        netExecute.execute(apiDeviceService().getActivityHistory(), object : NetExecute.Callback<BaseNewResponse<List<GetActivityListResponse>>> {
            override fun onStart() {
                // With no request object to pass, null is the tag for the begin, finish and fail
                // events.
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseNewResponse<List<GetActivityListResponse>>) {
                // The list is delivered inside its wrapper as received, leaving the receiver to
                // check the response status or an empty list.
                instance?.onGetActivityHistorySuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onGetActivityHistorySuccess(data: BaseNewResponse<List<GetActivityListResponse>>)
    }
}
