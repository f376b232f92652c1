/*
 * Loads one post's detail and passes it to the attached Callback through onGetPostDetailSuccess.
 * The request's mobile field is the only value sent to the service. The whole request is the tag
 * for begin, finish and fail, so the view can match each hook to its call.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.PostDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * 描述：获取帖子详情
 */
class GetPostDetailPresenter : BasePresenter<GetPostDetailPresenter.Callback>() {
    fun getPostDetail(request: BaseRequest) {
        getNetExecute().execute(
            apiDeviceService().getPostDetail(request.mobile),
            object : NetExecute.Callback<BaseResultResponse<PostDetailResponse>> {
                // Delivery depends on getInstance(). When no Callback is attached, the response is
                // dropped here.
                override fun onSuccess(data: BaseResultResponse<PostDetailResponse>) {
                    getInstance()?.onGetPostDetailSuccess(data)
                }

                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

            }
        )
    }

    interface Callback : BaseCallback {
        fun onGetPostDetailSuccess(data: BaseResultResponse<PostDetailResponse>)
    }
}
