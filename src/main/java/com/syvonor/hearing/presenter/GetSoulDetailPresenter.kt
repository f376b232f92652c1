/*
 * Fetches the detail of one post as a SoulEntity and forwards the outcome to the Callback held in
 * instance. getPostDetail sends request.mobile as the only argument to getSoulDetail and gives the
 * whole BaseRequest to the begin, finish and failure hooks.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetSoulDetailPresenter : BasePresenter<GetSoulDetailPresenter.Callback>() {
    interface Callback : BaseCallback {
        /**
         * The success method is named after the soul detail while the entry point is named
         * getPostDetail, but both belong to this same request.
         */
        fun onGetSoulDetailSuccess(data: BaseResultResponse<SoulEntity>);
    }

    fun getPostDetail(request: BaseRequest) {
        netExecute.execute(
            apiDeviceService().getSoulDetail(request.mobile),
            object : NetExecute.Callback<BaseResultResponse<SoulEntity>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResultResponse<SoulEntity>) {
                    // The SoulEntity is handed over still wrapped in BaseResultResponse.
                    instance?.onGetSoulDetailSuccess(data)
                }
            })
    }
}
