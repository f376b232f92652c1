/*
 * Fetches a random loading tip from the device service and passes the outcome to the Callback held
 * in instance. getRandomLoadingTip gives netExecute the service call along with an anonymous
 * NetExecute.Callback, which forwards each event it receives to instance through a safe call.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.RandomLoadingTipResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetRandomLoadingTipPresenter : BasePresenter<GetRandomLoadingTipPresenter.Callback>() {
    /**
     * The success data arrives as the raw BaseNewResponse wrapper, so unwrapping it is left to the
     * implementer.
     */
    interface Callback : BaseCallback {
        fun onGetRandomLoadingTipSuccess(data: BaseNewResponse<RandomLoadingTipResponse>);
    }

    fun getRandomLoadingTip() {
        netExecute.execute(
            apiDeviceService().getRandomLoadingTip(),
            object : NetExecute.Callback<BaseNewResponse<RandomLoadingTipResponse>> {
                override fun onStart() {
                    // This endpoint takes no request object, so null is passed as the request
                    // argument to the begin, finish and failure hooks.
                    instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseNewResponse<RandomLoadingTipResponse>) {
                    instance?.onGetRandomLoadingTipSuccess(data)
                }
            })
    }
}
