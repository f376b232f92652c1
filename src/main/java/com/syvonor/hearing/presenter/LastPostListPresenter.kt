/*
 * Fetches one page of the newest posts for the view, using the same request and response types as
 * the popular-post presenter but a different endpoint and success method. lastPostList hands the
 * call to netExecute, and an anonymous callback forwards each event to the object from
 * getInstance() when it is not null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.request.HotPostListRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * 最新帖子
 */
class LastPostListPresenter :BasePresenter<LastPostListPresenter.Callback>() {

    interface Callback : BaseCallback {
        /**
         * 最新帖子数据
         */
        fun onLastPostListSuccess(data: BaseResultResponse<HotPostListResponse>)
    }

    fun lastPostList(request: HotPostListRequest) {
        // Only request.page reaches the service; the request object itself is kept for the begin,
        // finish and failure events.
        netExecute.execute(apiDeviceService().lastPostList(page = request.page),object :
            NetExecute.Callback<BaseResultResponse<HotPostListResponse>> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }
            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }
            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResultResponse<HotPostListResponse>) {
                getInstance()?.onLastPostListSuccess(data)
            }
        })
    }
}
