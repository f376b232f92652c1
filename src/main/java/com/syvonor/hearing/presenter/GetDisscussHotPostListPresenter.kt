/*
 * Fetches one page of a discussion's hot posts, using page and discussId from HotPostListRequest,
 * and forwards the result and lifecycle events to getInstance(). Its shape is the same as
 * GetDiscussLastPostPresenter, and it echoes the request into every non-success hook.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.HotPostListRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetDisscussHotPostListPresenter : BasePresenter<GetDisscussHotPostListPresenter.Callback>() {
    interface Callback : BaseCallback {
        /**
         * This has the same name and parameter type as the success method in
         * GetDiscussLastPostPresenter.Callback. A class that implements both interfaces therefore
         * gets hot-post and latest-post results through one method.
         */
        fun onGetDiscussLastPostSuccess(data: BaseResultResponse<HotPostListResponse>)
    }

    fun getDisscussHotPostList(request: HotPostListRequest) {
        // The !! requires discussId to be non-null. Otherwise a NullPointerException is thrown
        // before any hook runs.
        getNetExecute().execute(apiDeviceService().getDisscussHotPostList(request.page, request.discussId!!), object :
            NetExecute.Callback<BaseResultResponse<HotPostListResponse>> {
            override fun onSuccess(data: BaseResultResponse<HotPostListResponse>) {
                getInstance()?.onGetDiscussLastPostSuccess(data)
            }

            override fun onError(e: String) {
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
