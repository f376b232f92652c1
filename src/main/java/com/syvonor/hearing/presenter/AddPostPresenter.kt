/*
 * Sends a SaveDraftsRequest to the addPost service call through the shared netExecute. It relays
 * the start, finish, error and success events to the Callback held in instance.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddPostPresenter : BasePresenter<AddPostPresenter.Callback>() {

    fun addPost(request: SaveDraftsRequest) {
        netExecute.execute(apiDeviceService().addPost(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.let {
                    // The qualified this@AddPostPresenter passes the presenter itself as sender,
                    // and the request slot is always null in this presenter's events.
                    it.onRequestBegin(this@AddPostPresenter, null)
                }
            }

            override fun onFinish() {
                instance?.let {
                    it.onRequestFinish(this@AddPostPresenter, null)
                }
            }

            override fun onError(e: String) {
                instance?.let {
                    it.onFail(this@AddPostPresenter, e, null)
                }
            }

            override fun onSuccess(data: BaseResponse) {
                // Only the response reaches the view on success, and a null instance drops it
                // silently.
                instance?.let {
                    it.onAddPostSuccess(data)
                }
            }
        })
    }

    interface Callback : BaseCallback {
        fun onAddPostSuccess(data: BaseResponse)
    }
}
