/*
 * Requests weekly check-in statistics for one integer from the device service and relays the
 * outcome to the callback that getInstance() returns. Start, finish and error events go to the
 * shared BaseCallback hooks, tagged with that same integer. A successful body goes to
 * onGetCheckInWeeklyStatsSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetCheckInWeeklyStatsResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetCheckInWeeklyStatsPresenter : BasePresenter<GetCheckInWeeklyStatsPresenter.Callback>(){

    fun getCheckInWeeklyStats(request: Int) {
        getNetExecute().execute(apiDeviceService().getCheckInWeeklyStats(request), object : NetExecute.Callback<BaseNewResponse<GetCheckInWeeklyStatsResponse>> {
            override fun onStart() {
                // Here this is the anonymous NetExecute callback, not the presenter, so that
                // object is what the hook receives. If getInstance() returns null, the ?. call
                // skips the event.
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseNewResponse<GetCheckInWeeklyStatsResponse>) {
                getInstance()?.onGetCheckInWeeklyStatsSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetCheckInWeeklyStatsSuccess(data: BaseNewResponse<GetCheckInWeeklyStatsResponse>)
    }
}
