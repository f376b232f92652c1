/*
 * Loads one page of comments for an item and passes the result to the Callback held in instance.
 * getCommentList takes a GetCommentListRequest but sends only its page and id to
 * getSoulCommentList, while the full request still goes to the begin, finish and failure hooks.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetCommentListRequest
import com.syvonor.hearing.response.GetCommentListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetSoulCommentListPresenter : BasePresenter<GetSoulCommentListPresenter.Callback>() {
    interface Callback : BaseCallback {
        /**
         * Each call delivers one page as a single GetCommentListResponse inside
         * BaseResultResponse. To get another page, call getCommentList again with a different page
         * value in the request.
         */
        fun onGetCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>);
    }

    fun getCommentList(request: GetCommentListRequest) {
        netExecute.execute(
            apiDeviceService().getSoulCommentList(request.page, request.id),
            object : NetExecute.Callback<BaseResultResponse<GetCommentListResponse>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResultResponse<GetCommentListResponse>) {
                    instance?.onGetCommentListSuccess(data)
                }
            })
    }
}
