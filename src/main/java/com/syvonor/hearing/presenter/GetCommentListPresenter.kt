/*
 * Fetches one page of comments for an id from the device service and hands the network events to
 * the callback from getInstance(). Start, finish and error events carry the request object.
 * Success delivers the BaseResultResponse to onGetCommentListSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetCommentListRequest
import com.syvonor.hearing.response.GetCommentListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetCommentListPresenter : BasePresenter<GetCommentListPresenter.Callback>(){

    fun getCommentList(request: GetCommentListRequest) {
        // Only page and id are sent, so pageSize on the request is ignored here. A null pageSize
        // therefore causes no exception, unlike in the two child-list presenters.
        getNetExecute().execute(apiDeviceService().getCommentList(request.page, request.id), object : NetExecute.Callback<BaseResultResponse<GetCommentListResponse>> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }
            override fun onSuccess(data: BaseResultResponse<GetCommentListResponse>) {
                getInstance()?.onGetCommentListSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>)
    }
}
