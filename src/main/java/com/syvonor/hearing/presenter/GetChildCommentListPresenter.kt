/*
 * Fetches one page of child comments from the device service and forwards the network events to
 * the callback from getInstance(). The whole request object is passed with start, finish and error
 * events. Only success carries the parsed BaseResultResponse, which goes to
 * onGetChildCommentListSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetCommentListRequest
import com.syvonor.hearing.response.GetCommentListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetChildCommentListPresenter : BasePresenter<GetChildCommentListPresenter.Callback>(){

    fun getChildCommentList(request: GetCommentListRequest) {
        // pageSize must be set, because a null value makes the !! throw a NullPointerException
        // before execute is reached. Page and id are passed as they are.
        getNetExecute().execute(apiDeviceService().getChildCommentList(request.page, request.id, request.pageSize!!), object : NetExecute.Callback<BaseResultResponse<GetCommentListResponse>> {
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
                getInstance()?.onGetChildCommentListSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetChildCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>)
    }
}
