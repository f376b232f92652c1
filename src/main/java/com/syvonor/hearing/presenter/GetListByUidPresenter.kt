/*
 * Loads posts for a user and passes each stage of the request to the listener in Instance. It
 * reuses GetListByTopicIdRequest as its argument and sends the whole object to getListByUid.
 * Success delivers HotPostListResponse inside BaseResultResponse, which has the same shape as in
 * the topic presenter, and begin, finish and fail get null as the tag.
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
 * Title: 按用户获取帖子列表
 */
class GetListByUidPresenter : BasePresenter<GetListByUidPresenter.Callback>() {
    
    /**
     * The argument has the topic request type but is used here to query a user's posts, and no
     * field of it is checked before it is sent.
     */
    fun getListByUid(request: GetListByTopicIdRequest) {
        getNetExecute().execute(
            apiDeviceService().getListByUid(request), object : NetExecute.Callback<BaseResultResponse<HotPostListResponse>> {
                override fun onStart() {
                    // Each hook passes the anonymous callback as its first argument, so repeated
                    // calls produce distinct sources.
                    Instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    Instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    Instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResultResponse<HotPostListResponse>) {
                    // Success forwards the wrapper unchanged, and no field of it is read here.
                    Instance?.onGetListByUidSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onGetListByUidSuccess(data: BaseResultResponse<HotPostListResponse>)
    }
}
