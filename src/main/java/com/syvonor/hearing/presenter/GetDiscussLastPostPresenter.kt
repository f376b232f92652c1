/*
 * Loads a page of the latest posts for one discussion and forwards success, failure, start and
 * finish to the value of getInstance(). The request object supplies page and discussId. Each hook
 * also hands the same request back, so the receiver can tell which page the event belongs to.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.HotPostListRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetDiscussLastPostPresenter : BasePresenter<GetDiscussLastPostPresenter.Callback>() {
    interface Callback : BaseCallback {
        fun onGetDiscussLastPostSuccess(data: BaseResultResponse<HotPostListResponse>)
    }

    fun getDiscussLastPost(request: HotPostListRequest) {
        // discussId must be set. The !! throws NullPointerException here, before
        // getNetExecute().execute runs, so none of the hooks fire and no request begins.
        getNetExecute().execute(apiDeviceService().getDiscussLastPost(request.page, request.discussId!!), object :
            NetExecute.Callback<BaseResultResponse<HotPostListResponse>> {
            override fun onSuccess(data: BaseResultResponse<HotPostListResponse>) {
                getInstance()?.onGetDiscussLastPostSuccess(data)
            }

            override fun onError(e: String) {
                // Passing the original request, unlike the no-argument presenters, lets a failure
                // handler retry or show which page failed.
                getInstance()?.onFail(this, e, request)

            }

            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)

            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)

            }
        })
    }
}
