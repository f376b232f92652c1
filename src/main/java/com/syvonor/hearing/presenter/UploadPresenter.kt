/*
 * Uploads one multipart image part through the same uploadImage call as the indexed variant,
 * logging each event at error level under the UploadPresenter tag. Begin, finish and failure reach
 * the shared BaseCallback hooks with the part as the request, and success goes to onUploadSuccess.
 */
package com.syvonor.hearing.presenter

import android.util.Log
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.MultipartBody

class UploadPresenter : BasePresenter<UploadPresenter.Callback>() {
    fun upload(request: MultipartBody.Part) {
        netExecute.execute(
            apiDeviceService().uploadImage(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    Log.e("UploadPresenter", "onStart ")
                    // The labelled this names the presenter as the event source rather than the
                    // anonymous callback object it sits in.
                    instance?.onRequestBegin(this@UploadPresenter, request)
                }

                override fun onFinish() {
                    Log.e("UploadPresenter", "onFinish ")
                    instance?.onRequestFinish(this@UploadPresenter, request)
                }

                override fun onError(errorMsg: String) {
                    Log.e("UploadPresenter", "onError $errorMsg")
                    instance?.onFail(this@UploadPresenter, errorMsg, request)
                }

                override fun onSuccess(response: BaseResponse) {
                    Log.e("UploadPresenter", "onSuccess ")
                    instance?.onUploadSuccess(response)
                }

            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * The empty default body lets listeners skip this method; a success then has no effect
         * beyond the log line.
         */
        fun onUploadSuccess(response: BaseResponse) {}
    }
}
