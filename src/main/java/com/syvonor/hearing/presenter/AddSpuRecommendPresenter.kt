/*
 * Sends an AddSpuRecommendRequest to the addSpuRecommend service call via the shared netExecute.
 * Each network event is forwarded to the Callback held in instance, and a successful reply arrives
 * as a BaseNewResponse wrapping an AddSpuRecommendResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddSpuRecommendRequest
import com.syvonor.hearing.response.AddSpuRecommendResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class AddSpuRecommendPresenter : BasePresenter<AddSpuRecommendPresenter.Callback>() {

    fun addSpuRecommend(request: AddSpuRecommendRequest) {
        netExecute.execute(apiDeviceService().addSpuRecommend(request), object : NetExecute.Callback<BaseNewResponse<AddSpuRecommendResponse>> {
            override fun onStart() {
                instance?.let {
                    // Inside this anonymous object `this` is the NetExecute.Callback, so the view
                    // receives that object as sender, together with the original request.
                    it.onRequestBegin(this, request)
                }
            }

            override fun onFinish() {
                instance?.let {
                    it.onRequestFinish(this, request)
                }
            }

            override fun onError(e: String) {
                instance?.let {
                    it.onFail(this, e, request)
                }
            }

            override fun onSuccess(data: BaseNewResponse<AddSpuRecommendResponse>) {
                // The wrapped response is passed on as received; nothing is delivered when
                // instance is null at that moment.
                instance?.let {
                    it.onAddSpuRecommendSuccess(data)
                }
            }
        })
    }

    interface Callback : BaseCallback {
        /**
         * Implementers get the full BaseNewResponse wrapper, not just the inner
         * AddSpuRecommendResponse, so any unwrapping happens in the view.
         */
        fun onAddSpuRecommendSuccess(data: BaseNewResponse<AddSpuRecommendResponse>)
    }
}
