/*
 * Loads the audiograms stored for a user and passes a BaseNewResponse wrapping a MutableList of
 * entries to the Callback. The same BaseRequest object is used as the tag on every lifecycle
 * event.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetAudiogramListByUserIdResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetAudiogramListByUserIdPresenter : BasePresenter<GetAudiogramListByUserIdPresenter.Callback>() {
    fun getAudiogramListByUserId(request: BaseRequest) {
        // mobile carries the user id here.
        this.getNetExecute().execute(apiDeviceService().getAudiogramListByUserId(request.mobile), object : NetExecute.Callback<BaseNewResponse<MutableList<GetAudiogramListByUserIdResponse>>> {
            // The mutable list is handed over without a copy here, so a receiver that edits it
            // changes the very object this callback got.
            override fun onSuccess(data: BaseNewResponse<MutableList<GetAudiogramListByUserIdResponse>>) {
                instance?.onGetAudiogramListByUserIdSuccess(data)
            }

            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // Errors arrive as a message string only, and the request comes back as the tag to
                // show which user's load failed.
                instance?.onFail(this, e, request)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetAudiogramListByUserIdSuccess(data: BaseNewResponse<MutableList<GetAudiogramListByUserIdResponse>>)
    }
}
