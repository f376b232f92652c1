/*
 * Sets a message status through the device API, then relays the outcome to the Callback held in
 * instance. Only the id taken from a GetCommentListRequest is used. The begin, finish and failure
 * hooks get null as their request argument, so no request object reaches the view through them.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetCommentListRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SetMessageStatusPresenter : BasePresenter<SetMessageStatusPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onSetMessageStatusSuccess(data: BaseResponse)
    }

    fun setMessageStatus(request: GetCommentListRequest) {
        // Only request.id is sent, and every other field of the GetCommentListRequest is ignored.
        val executeAble = apiDeviceService().setMessageStatus(request.id)
        getNetExecute().execute(executeAble, object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseResponse) {
                // The plain BaseResponse is forwarded without being inspected here.
                instance?.onSetMessageStatusSuccess(data)
            }

        })
    }
}
