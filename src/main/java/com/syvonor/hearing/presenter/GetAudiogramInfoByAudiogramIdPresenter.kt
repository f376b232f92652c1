/*
 * Retrieves a single audiogram by id, taking the id from the mobile value of a BaseRequest, and
 * forwards a BaseNewResponse of GetHearingSyncListResponse to the Callback. The whole BaseRequest
 * is the tag for start, finish and error, so a listener can compare it with the request it sent.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetAudiogramInfoByAudiogramIdPresenter : BasePresenter<GetAudiogramInfoByAudiogramIdPresenter.Callback>() {
    fun getAudiogramInfoByAudiogramId(request: BaseRequest) {
        // mobile is passed unchanged as the audiogram id, and no check is made here that it is
        // set.
        this.getNetExecute().execute(apiDeviceService().getAudiogramInfoByAudiogramId(request.mobile), object : NetExecute.Callback<BaseNewResponse<GetHearingSyncListResponse>> {
            override fun onSuccess(data: BaseNewResponse<GetHearingSyncListResponse>) {
                instance?.onGetAudiogramInfoByAudiogramIdSuccess(data)
            }

            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetAudiogramInfoByAudiogramIdSuccess(data: BaseNewResponse<GetHearingSyncListResponse>)
    }
}
