/*
 * Fetches energy information for a single user and relays the outcome to the presenter's attached
 * Callback. getEnergyInfo passes the service call to the shared executor, and each of the
 * executor's four events maps onto a BaseCallback hook or onGetEnergyInfoSuccess. No request
 * object exists here, so the begin, finish and fail hooks get null as their request argument.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetEnergyInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetEnergyInfoPresenter : BasePresenter<GetEnergyInfoPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetEnergyInfoSuccess(data: BaseNewResponse<GetEnergyInfoResponse>)
    }

    fun getEnergyInfo(userId: String) {
        getNetExecute().execute(apiDeviceService().getEnergyInfo(userId),
            object : NetExecute.Callback<BaseNewResponse<GetEnergyInfoResponse>> {
                override fun onStart() {
                    // Because of the safe call, any event that arrives while getInstance() returns
                    // null is dropped without error.
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseNewResponse<GetEnergyInfoResponse>) {
                    getInstance()?.onGetEnergyInfoSuccess(data)
                }
            })
    }

}
