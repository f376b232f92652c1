/*
 * Fetches the evaluation tag counts of one store and passes them to a registered Callback.
 * getStoreEvaluateCountTags reads storeId from the StoreCheckInVoRequest and starts the call
 * through NetExecute. Each lifecycle hook is forwarded to instance along with the whole request
 * object.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.request.StoreCheckInVoRequest
import com.syvonor.hearing.response.GetStoreEvaluateCountTagsResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * Desc ：门店的评价标签
 */
class GetStoreEvaluateCountTagsPresenter : BasePresenter<GetStoreEvaluateCountTagsPresenter.Callback>() {

    /**
     * storeId must be non-null. The !! throws NullPointerException while the service call is being
     * built, before execute receives the callback, so no hook runs.
     */
    fun getStoreEvaluateCountTags(request: StoreCheckInVoRequest) {
        netExecute.execute(
            apiDeviceService().getStoreEvaluateCountTags(request.storeId!!),
            object : NetExecute.Callback<BaseResultResponse<List<GetStoreEvaluateCountTagsResponse>>> {
                override fun onSuccess(data: BaseResultResponse<List<GetStoreEvaluateCountTagsResponse>>) {
                    instance?.onGetStoreEvaluateCountTagsSuccess(data)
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

    /**
     * Success delivers the list of tag counts still wrapped in BaseResultResponse.
     */
    interface Callback : BaseCallback {
        fun onGetStoreEvaluateCountTagsSuccess(data: BaseResultResponse<List<GetStoreEvaluateCountTagsResponse>>)
    }
}
