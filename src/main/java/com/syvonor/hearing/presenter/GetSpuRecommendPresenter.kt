/*
 * Sends a whole GetSpuRecommendRequest to the device service and returns a mutable list of
 * recommendations to the Callback. Unlike the other presenters here, success also carries the
 * request back, so a receiver can link the list to the query that produced it without tracking
 * that query separately.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetSpuRecommendRequest
import com.syvonor.hearing.response.GetSpuRecommendResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetSpuRecommendPresenter : BasePresenter<GetSpuRecommendPresenter.Callback>() {

    fun getSpuRecommend(request: GetSpuRecommendRequest) {
        netExecute.execute(
            apiDeviceService().getSpuRecommend(request), object :
                NetExecute.Callback<BaseNewResponse<MutableList<GetSpuRecommendResponse>>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<MutableList<GetSpuRecommendResponse>>) {
                    // The request passed here is the same reference that was captured when
                    // getSpuRecommend was called.
                    instance?.onGetSpuRecommendSuccess(data, request)
                }
            })
    }


    interface Callback : BaseCallback {
        fun onGetSpuRecommendSuccess(
            data: BaseNewResponse<MutableList<GetSpuRecommendResponse>>, request: GetSpuRecommendRequest
        )
    }

}
