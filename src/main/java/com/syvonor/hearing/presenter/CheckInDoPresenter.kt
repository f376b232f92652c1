/*
 * Checks in one user and, on success, hands the typed BaseNewResponse<CheckinDoResponse> to the
 * bound view.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.CheckinDoResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

/**
 * 关联打卡-执行打卡
 */
class CheckInDoPresenter : BasePresenter<CheckInDoPresenter.Callback>() {

    fun checkInDo(userId: Int) {
        // The user id alone is the request. It goes to the service and is also the key passed to
        // onRequestBegin, onRequestFinish and onFail. Each event is skipped while no view is
        // bound.
        netExecute.execute(apiDeviceService().checkInDo(userId), object :
            NetExecute.Callback<BaseNewResponse<CheckinDoResponse>> {
            override fun onStart() {
                instance?.onRequestBegin(this, userId)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, userId)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, userId)
            }

            override fun onSuccess(data: BaseNewResponse<CheckinDoResponse>) {
                instance?.onCheckInDoSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onCheckInDoSuccess(data: BaseNewResponse<CheckinDoResponse>)
    }
}
