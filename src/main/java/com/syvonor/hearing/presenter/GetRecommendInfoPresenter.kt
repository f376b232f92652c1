/*
 * Requests recommendation info for a GetRecommendInfoRequest and routes the network outcome to the
 * Callback held in instance. getRecommendInfo passes the whole request object to the service call
 * and also hands it to the begin, finish and failure hooks. On success, the BaseNewResponse
 * wrapping a mutable list is delivered unchanged.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetRecommendInfoRequest
import com.syvonor.hearing.response.GetRecommendInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetRecommendInfoPresenter : BasePresenter<GetRecommendInfoPresenter.Callback>() {
    interface Callback : BaseCallback {
        /**
         * The list inside the wrapper is typed as MutableList, so an implementer can change it in
         * place without copying it first.
         */
        fun onGetRecommendInfoSuccess(data: BaseNewResponse<MutableList<GetRecommendInfoResponse>>);
    }

    fun getRecommendInfo(request: GetRecommendInfoRequest) {
        netExecute.execute(
            apiDeviceService().getRecommendInfo(request),
            object : NetExecute.Callback<BaseNewResponse<MutableList<GetRecommendInfoResponse>>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<MutableList<GetRecommendInfoResponse>>) {
                    instance?.onGetRecommendInfoSuccess(data)
                }
            })
    }
}
