/*
 * Uploads one multipart audio part through the device API and forwards each network event to the
 * attached Callback. The same part is passed back as the request on begin, finish and failure, and
 * success goes to onUploadAudioSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.MultipartBody

class UploadAudioPresenter : BasePresenter<UploadAudioPresenter.Callback>() {
    fun uploadAudio(request: MultipartBody.Part) {
        netExecute.execute(apiDeviceService().uploadAudio(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(errorMsg: String) {
                    instance?.onFail(this, errorMsg, request)
                }

                override fun onSuccess(response: BaseResponse) {
                    instance?.onUploadAudioSuccess(response)
                }

            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * The empty default body means a listener that only cares about begin, finish or failure
         * need not implement it; a success then has no effect.
         */
        fun onUploadAudioSuccess(response: BaseResponse) {}
    }
}
