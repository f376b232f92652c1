/*
 * Fetches the remaining comments for a store identified by a plain Int and forwards them, wrapped
 * in BaseResultResponse, to the attached Callback. The Int itself is the context value on begin,
 * finish and failure, so listeners receive the numeric key rather than a request object.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetStoreRemainCommentPresenter : BasePresenter<GetStoreRemainCommentPresenter.Callback>() {

    /**
     * The Int goes to the service without any check, so 0 or a negative value is sent as it is.
     */
    fun getStoreRemainComment(request: Int) {
        getNetExecute().execute(apiDeviceService().getStoreRemainComment(request), object : NetExecute.Callback<BaseResultResponse<List<GetCommentListBean>>> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResultResponse<List<GetCommentListBean>>) {
                getInstance()?.onGetStoreRemainCommentSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onGetStoreRemainCommentSuccess(data: BaseResultResponse<List<GetCommentListBean>>)
    }
}
