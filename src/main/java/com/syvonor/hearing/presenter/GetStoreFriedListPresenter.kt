/*
 * Fetches a parameterless store list from the device service and forwards each stage of the
 * request to the Callback returned by getInstance(). Begin, finish and failure pass null as
 * context, since there is no request object, and success hands the wrapped list through unchanged.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetStoreFriedListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetStoreFriedListPresenter : BasePresenter<GetStoreFriedListPresenter.Callback>() {

    fun getStoreFriedList() {
        getNetExecute().execute(apiDeviceService().getStoreFriedList(), object : NetExecute.Callback<BaseNewResponse<List<GetStoreFriedListResponse>>> {
            override fun onStart() {
                // `this` here is the anonymous NetExecute callback, not the presenter, and the ?.
                // call skips delivery when no view is attached.
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseNewResponse<List<GetStoreFriedListResponse>>) {
                getInstance()?.onGetStoreFriedListSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onGetStoreFriedListSuccess(data: BaseNewResponse<List<GetStoreFriedListResponse>>?)
    }
}
