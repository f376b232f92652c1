/*
 * Fetches one page of the most popular posts and passes the outcome to the view held by the
 * presenter. hotPostList hands the service call to netExecute with an anonymous callback. Start,
 * finish and error go to shared handlers, and only success reaches onHotPostListSuccess.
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
* Description: 最热
 */
class HotPostListPresenter :BasePresenter<HotPostListPresenter.Callback>(){
    interface Callback : BaseCallback {
        /**
         * 最热帖子数据
         */
        fun onHotPostListSuccess(data: BaseResultResponse<HotPostListResponse>)
    }

    fun hotPostList(request: HotPostListRequest) {
        // Only request.page is sent to the service; no other field of the request is read.
        netExecute.execute(apiDeviceService().hotPostList(page=request.page),object :
            NetExecute.Callback<BaseResultResponse<HotPostListResponse>> {
            override fun onStart() {
                // Inside the object expression, this is the anonymous callback, not the presenter,
                // and the safe call drops the event when getInstance() returns null.
                getInstance()?.onRequestBegin(this, request)
            }
            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }
            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResultResponse<HotPostListResponse>) {
                getInstance()?.onHotPostListSuccess(data)
            }
        })
    }
}
