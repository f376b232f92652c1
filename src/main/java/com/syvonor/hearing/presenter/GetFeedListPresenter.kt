/*
 * Retrieves the feedback list for the mobile field of a BaseRequest and reports back through the
 * attached Callback. The same request instance is passed as the last argument to the begin, finish
 * and fail hooks. Success goes to the generically named onDataSuccess with the unwrapped
 * FeedbackListResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.FeedbackListResponse

class GetFeedListPresenter : BasePresenter<GetFeedListPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onDataSuccess(data: FeedbackListResponse)
    }

    fun getList(request: BaseRequest) {
        // Only request.mobile goes to the service, while the whole request object stays captured
        // in the callback for the lifecycle hooks below.
        getNetExecute().execute(apiDeviceService().getFeedList(request.mobile),
                object : NetExecute.Callback<FeedbackListResponse> {
                    override fun onStart() {
                        getInstance()?.onRequestBegin(this, request)
                    }

                    override fun onFinish() {
                        getInstance()?.onRequestFinish(this,request)
                    }

                    override fun onError(e: String) {
                        getInstance()?.onFail(this,e,request)
                    }

                    override fun onSuccess(data: FeedbackListResponse) {
                        getInstance()?.onDataSuccess(data)
                    }
                })
    }
}
