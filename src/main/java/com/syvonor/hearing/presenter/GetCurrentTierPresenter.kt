/*
 * Requests the current tier from the device service and passes the result to whatever
 * getInstance() returns, through Callback. getCurrentTier hands the service call to
 * getNetExecute(). Each of the four hooks forwards through ?., so nothing is delivered when
 * getInstance() returns null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetCurrentTierResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetCurrentTierPresenter : BasePresenter<GetCurrentTierPresenter.Callback>() {
    interface Callback : BaseCallback {
        fun onGetCurrentTierSuccess(data: BaseNewResponse<GetCurrentTierResponse>)
    }

    fun getCurrentTier() {
        getNetExecute().execute(apiDeviceService().getCurrentTier(), object :
            NetExecute.Callback<BaseNewResponse<GetCurrentTierResponse>> {
            override fun onSuccess(data: BaseNewResponse<GetCurrentTierResponse>) {
                getInstance()?.onGetCurrentTierSuccess(data)
            }

            override fun onError(e: String) {
                // Inside the anonymous object, this refers to the NetExecute.Callback, not the
                // presenter. Null is passed because the call takes no request object to hand back.
                getInstance()?.onFail(this, e, null)

            }

            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)

            }
        })
    }
}
