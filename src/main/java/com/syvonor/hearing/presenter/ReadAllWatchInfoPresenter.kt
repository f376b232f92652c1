/*
 * Triggers the parameterless readAllWatchInfo call and reports its lifecycle to the view's
 * Callback. netExecute runs the call. Start, finish and error reach the BaseCallback hooks with a
 * null request, and success passes the BaseResponse to onReadAllWatchInfoSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class ReadAllWatchInfoPresenter : BasePresenter<ReadAllWatchInfoPresenter.Callback>() {
    fun readAllWatchInfo() {
        netExecute.execute(
            apiDeviceService().readAllWatchInfo(),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    // A null request tag is passed because the call carries no body.
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

                // Only a generic BaseResponse is returned, so no typed watch data reaches the view
                // through this path.
                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onReadAllWatchInfoSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onReadAllWatchInfoSuccess(data: BaseResponse)
    }

}
