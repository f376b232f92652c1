/*
 * Submits a claim for a task's coin reward and reports the result to the view's Callback. The
 * caller supplies the RequestBody, and netExecute runs the call. Start, finish and error go to the
 * BaseCallback hooks with that body as the tag, and success delivers a string-typed
 * BaseNewResponse to onReceiverTaskRewardCoinSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import okhttp3.RequestBody

class ReceiverTaskRewardCoinPresenter: BasePresenter<ReceiverTaskRewardCoinPresenter.Callback>() {

    /**
     * Nothing here guards against repeat calls. Each invocation starts a new request with the
     * given body.
     */
    fun receiverTaskRewardCoin(request: RequestBody){
        netExecute.execute(
            apiDeviceService().receiverTaskRewardCoin(request),
            object : NetExecute.Callback<BaseNewResponse<String>>{
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                // The payload is typed as a String inside BaseNewResponse and is forwarded without
                // parsing.
                override fun onSuccess(data: BaseNewResponse<String>) {
                    getInstance()?.onReceiverTaskRewardCoinSuccess(data)
                }

            }
        )
    }

    interface Callback:BaseCallback{
        fun onReceiverTaskRewardCoinSuccess(data: BaseNewResponse<String>)
    }
}
