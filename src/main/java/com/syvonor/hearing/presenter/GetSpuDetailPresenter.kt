/*
 * Loads one SPU detail by passing the userId, spuId and modelId of the request as three separate
 * service arguments, then reports the outcome to the registered Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetSpuDetailRequest
import com.syvonor.hearing.response.GetSpuDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetSpuDetailPresenter : BasePresenter<GetSpuDetailPresenter.Callback>() {

    fun getSpuDetail(request: GetSpuDetailRequest) {
        // The three fields are passed by position, so their order here must follow the parameter
        // order of getSpuDetail.
        netExecute.execute(
            apiDeviceService().getSpuDetail(
                request.userId,
                request.spuId,
                request.modelId
            ), object : NetExecute.Callback<BaseNewResponse<GetSpuDetailResponse>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<GetSpuDetailResponse>) {
                    instance?.onGetSpuDetailSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        /**
         * This hook has an empty default body, so an implementer may leave it out; a successful
         * load then has no visible effect.
         */
        fun onGetSpuDetailSuccess(data: BaseNewResponse<GetSpuDetailResponse>) {}
    }

}
