/*
 * Loads posts for a topic and reports each stage of the request to the listener in Instance. The
 * whole GetListByTopicIdRequest is sent to getListByTopicId, and success delivers a
 * HotPostListResponse inside BaseResultResponse. Begin, finish and fail receive null as the tag,
 * and every call is skipped while Instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetListByTopicIdRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * Title: 按话题获取帖子列表
 */
class GetListByTopicIdPresenter : BasePresenter<GetListByTopicIdPresenter.Callback>() {
    
    /**
     * Unlike the inspiration presenter, this one sends the entire request object and not just its
     * page.
     */
    fun getListByTopicId(request: GetListByTopicIdRequest) {
        getNetExecute().execute(
            apiDeviceService().getListByTopicId(request), object : NetExecute.Callback<BaseResultResponse<HotPostListResponse>> {
                override fun onStart() {
                    Instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    Instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    // The error string is forwarded with a null tag, so only the first argument,
                    // the callback object, identifies which call failed.
                    Instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResultResponse<HotPostListResponse>) {
                    Instance?.onGetListByTopicIdSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * The payload type is the same as in the by-user presenter, so a screen can feed both
         * results into the same list handling.
         */
        fun onGetListByTopicIdSuccess(data: BaseResultResponse<HotPostListResponse>)
    }
}
