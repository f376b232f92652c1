/*
 * Loads the details of one evaluation and hands them to a registered Callback. Only the evaluateId
 * entry of the map is sent to the service. The whole map is reported back as request context on
 * start, error and finish.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetStoreEvaluateResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * Desc ：获取评价详情
 */
class GetStoreEvaluatePresenter : BasePresenter<GetStoreEvaluatePresenter.Callback>() {

    /**
     * evaluateId must be present and must be a String. A missing entry or a value of another type
     * makes the cast throw before the call starts.
     */
    fun getStoreEvaluate(request: HashMap<String, Any>) {
        netExecute.execute(
            apiDeviceService().getStoreEvaluate(request["evaluateId"] as String),
            object : NetExecute.Callback<BaseResultResponse<GetStoreEvaluateResponse>> {
                override fun onSuccess(data: BaseResultResponse<GetStoreEvaluateResponse>) {
                    instance?.onGetStoreEvaluateSuccess(data)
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
        fun onGetStoreEvaluateSuccess(data: BaseResultResponse<GetStoreEvaluateResponse>)
    }
}
