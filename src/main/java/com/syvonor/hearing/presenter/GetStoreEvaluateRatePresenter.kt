/*
 * Fetches a store's evaluation rate and passes it to a registered Callback. The single String
 * argument is both the service parameter and the request context sent with the start, error and
 * finish hooks. Every forward is dropped while instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetStoreEvaluateRateResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * Desc ：获取门店的评价率
 */
class GetStoreEvaluateRatePresenter : BasePresenter<GetStoreEvaluateRatePresenter.Callback>() {

    fun getStoreEvaluateRate(request: String) {
        netExecute.execute(
            apiDeviceService().getStoreEvaluateRate(request),
            object : NetExecute.Callback<BaseResultResponse<GetStoreEvaluateRateResponse>> {
                // The response stays wrapped in BaseResultResponse, and unpacking it is left to
                // the Callback implementation.
                override fun onSuccess(data: BaseResultResponse<GetStoreEvaluateRateResponse>) {
                    instance?.onGetStoreEvaluateRateSuccess(data)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onGetStoreEvaluateRateSuccess(data: BaseResultResponse<GetStoreEvaluateRateResponse>)
    }
}
