/*
 * Loads a store's comment list through the device API service and forwards the result to a
 * registered Callback. getStoreCommentList wraps the call in a NetExecute.Callback whose four
 * hooks forward to instance and do nothing while it is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetCommentListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * Desc ：获取门店评论列表
 */

class GetStoreCommentListPresenter : BasePresenter<GetStoreCommentListPresenter.Callback>() {

    fun getStoreCommentList(params: Map<String, Int>) {
        netExecute.execute(
            apiDeviceService().getStoreCommentList(params),
            object : NetExecute.Callback<BaseResultResponse<GetCommentListResponse>> {
                override fun onSuccess(data: BaseResultResponse<GetCommentListResponse>) {
                    instance?.onGetStoreCommentListSuccess(data)
                }

                // Here this is the anonymous NetExecute.Callback, not the presenter. The same
                // params map goes along with the error message as the request context.
                override fun onError(e: String) {
                    instance?.onFail(this, e, params)
                }

                override fun onStart() {
                    instance?.onRequestBegin(this, params)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, params)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onGetStoreCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>)
    }
}
