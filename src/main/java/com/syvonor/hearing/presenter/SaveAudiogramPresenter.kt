/*
 * Uploads an audiogram built as a SaveAudiogramRequest through apiDeviceService and reports back
 * to the callback in instance. Start, finish and failure go through the shared BaseCallback hooks,
 * each carrying the request object, and success goes through onSaveAudiogramSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveAudiogramRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SaveAudiogramPresenter : BasePresenter<SaveAudiogramPresenter.Callback>() {

    /**
     * Each call builds a fresh service call and a fresh handler object and hands both to
     * netExecute.
     */
    fun saveAudiogram(request: SaveAudiogramRequest) {
        netExecute.execute(
            apiDeviceService().saveAudiogram(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onSaveAudiogramSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onSaveAudiogramSuccess(data: BaseResponse)
    }
}
