/*
 * Fetches a chat list for a GetChatListRequest and forwards the result, wrapped in
 * BaseNewResponse, to the attached view. Every lifecycle hook gets null as its tag. The flow
 * matches the other presenters: run the call on the shared executor, then map each executor event
 * to one listener method.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetChatListRequest
import com.syvonor.hearing.response.GetChatListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetChatListPresenter : BasePresenter<GetChatListPresenter.Callback>() {

    fun getChatList(request: GetChatListRequest) {
        getNetExecute()
            .execute(apiDeviceService().getChatList(request),
                object : NetExecute.Callback<BaseNewResponse<GetChatListResponse>> {
                    override fun onStart() {
                        getInstance()?.onRequestBegin(this, null)
                    }

                    override fun onFinish() {
                        getInstance()?.onRequestFinish(this, null)
                    }

                    override fun onError(e: String) {
                        getInstance()?.onFail(this, e, null)
                    }

                    override fun onSuccess(data: BaseNewResponse<GetChatListResponse>) {
                        // The wrapper is passed through unopened. Checking its status and
                        // unpacking GetChatListResponse is left to onGetChatListSuccess.
                        getInstance()?.onGetChatListSuccess(data)
                    }
                })
    }

    interface Callback : BaseCallback {
        fun onGetChatListSuccess(data: BaseNewResponse<GetChatListResponse>)
    }
}
