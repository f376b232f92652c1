/*
 * Loads one page of messages and passes the paged result to the attached Callback. getMessageList
 * reads only id and page from the request and sends them to the device service. Each executor hook
 * is forwarded through getInstance(), which drops the result when it returns null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetCommentListRequest
import com.syvonor.hearing.response.GetMessageListResponse
import com.syvonor.hearing.response.baseresponse.BasePageResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * 描述：获取消息
 */
class GetMessageListPresenter: BasePresenter<GetMessageListPresenter.Callback>() {
    fun getMessageList(request: GetCommentListRequest) {
        getNetExecute().execute(
            apiDeviceService().getMessageList(request.id, request.page),
            object : NetExecute.Callback<BaseResultResponse<BasePageResponse<GetMessageListResponse>>> {
                override fun onSuccess(data: BaseResultResponse<BasePageResponse<GetMessageListResponse>>) {
                    getInstance()?.onGetMessageListSuccess(data)
                }

                override fun onStart() {
                    // The tag is null, so begin, finish and fail identify this call only by its
                    // source. The source is the callback object, which is new for each call.
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

            }
        )
    }

    interface Callback: BaseCallback {
        fun onGetMessageListSuccess(data: BaseResultResponse<BasePageResponse<GetMessageListResponse>>)
    }
}
