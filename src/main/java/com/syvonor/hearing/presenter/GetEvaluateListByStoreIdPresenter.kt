/*
 * Loads the evaluation list for one store and hands it to the attached Callback. The begin, finish
 * and fail hooks each receive the original StoreCheckInVoRequest as their last argument, unlike
 * the presenters here that pass null. On success the callback gets a BaseResultResponse wrapping a
 * list of evaluations.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.StoreCheckInVoRequest
import com.syvonor.hearing.response.GetEvaluateListByStoreIdResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 *  网点评价信息列表
 */
class GetEvaluateListByStoreIdPresenter : BasePresenter<GetEvaluateListByStoreIdPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetEvaluateListByStoreIdSuccess(data: BaseResultResponse<List<GetEvaluateListByStoreIdResponse>>)
    }

    fun getEvaluateListByStoreId(request: StoreCheckInVoRequest) {
        // storeId is asserted non-null, so a null storeId throws NullPointerException here before
        // execute runs, and no onStart or onFail hook fires for that call.
        getNetExecute().execute(apiDeviceService().getEvaluateListByStoreId(request.storeId!!),
            object : NetExecute.Callback<BaseResultResponse<List<GetEvaluateListByStoreIdResponse>>> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResultResponse<List<GetEvaluateListByStoreIdResponse>>) {
                    getInstance()?.onGetEvaluateListByStoreIdSuccess(data)
                }
            })
    }

}
