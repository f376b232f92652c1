/*
 * Loads the evaluation list for a store and delivers it to a registered Callback. The string map
 * is passed straight to the service, and start, error and finish report that same map as request
 * context. Success forwards the wrapped list, and each forward happens only when instance is
 * non-null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetEvaluateListByStoreIdResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * Desc ：评价列表
 */
class GetStoreEvaluateListPresenter : BasePresenter<GetStoreEvaluateListPresenter.Callback>() {

    /**
     * Nothing is validated here, so the caller must supply every entry the service expects,
     * already as strings.
     */
    fun getStoreEvaluateList(request: Map<String, String>) {
        netExecute.execute(
            apiDeviceService().getStoreEvaluateList(request),
            object : NetExecute.Callback<BaseResultResponse<List<GetEvaluateListByStoreIdResponse>>> {
                override fun onSuccess(data: BaseResultResponse<List<GetEvaluateListByStoreIdResponse>>) {
                    instance?.onGetStoreEvaluateListSuccess(data)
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
        fun onGetStoreEvaluateListSuccess(data: BaseResultResponse<List<GetEvaluateListByStoreIdResponse>>)
    }
}
