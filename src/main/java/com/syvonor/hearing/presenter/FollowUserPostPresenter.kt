/*
 * Loads one page of posts through followUserPost and delivers the wrapped HotPostListResponse to
 * the attached Callback. Only page is read from the GetListByTopicIdRequest, and its other fields
 * play no part.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetListByTopicIdRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class FollowUserPostPresenter : BasePresenter<FollowUserPostPresenter.Callback>() {
    fun followUserPost(request: GetListByTopicIdRequest) {
        // page!! throws NullPointerException before any request is made or onStart fires, so
        // callers must set page first.
        netExecute.execute(apiDeviceService().followUserPost(request.page!!), object : NetExecute.Callback<BaseResultResponse<HotPostListResponse>> {
            override fun onStart() {
                // Null is the tag on begin, finish and fail, so receivers cannot match these
                // events to a particular request.
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseResultResponse<HotPostListResponse>) {
                instance?.onFollowUserPostSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onFollowUserPostSuccess(data: BaseResultResponse<HotPostListResponse>)
    }
}
