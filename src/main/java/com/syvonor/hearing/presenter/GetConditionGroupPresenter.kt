/*
 * Requests the condition groups from the device service with no arguments and relays the network
 * events to the callback from getInstance(). Because there is no request object, start, finish and
 * error events pass null as the request value. The parsed GetConditionGroupResponse goes to
 * onGetFilterSpuListSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetConditionGroupResponse

class GetConditionGroupPresenter : BasePresenter<GetConditionGroupPresenter.Callback>(){

    fun getConditionGroup() {
        getNetExecute().execute(apiDeviceService().getConditionGroup(), object : NetExecute.Callback<GetConditionGroupResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, null)
            }

            override fun onSuccess(data: GetConditionGroupResponse) {
                // The hook's name differs from the endpoint's name, yet implementers of this
                // Callback receive the condition-group response through it.
                getInstance()?.onGetFilterSpuListSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetFilterSpuListSuccess(data: GetConditionGroupResponse)
    }
}
