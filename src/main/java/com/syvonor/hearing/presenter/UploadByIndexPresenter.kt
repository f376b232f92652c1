/*
 * Uploads one multipart image part and tags the outcome with a caller-supplied index, so a
 * listener running several uploads gets that index back on success or failure. Every event is also
 * written to the log at error level under the UploadPresenter tag.
 */
package com.syvonor.hearing.presenter

import android.util.Log
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.MultipartBody

class UploadByIndexPresenter : BasePresenter<UploadByIndexPresenter.Callback>() {
    fun upload(request: MultipartBody.Part, index: Int) {
        netExecute.execute(apiDeviceService().uploadImage(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                Log.e("UploadPresenter", "onStart ")
                // The label this@UploadByIndexPresenter makes the presenter itself the source,
                // because a bare this here would be the anonymous callback object.
                instance?.onRequestBegin(this@UploadByIndexPresenter, request)
            }

            override fun onFinish() {
                Log.e("UploadPresenter", "onFinish ")
                instance?.onRequestFinish(this@UploadByIndexPresenter, request)
            }

            override fun onError(errorMsg: String) {
                Log.e("UploadPresenter", "onError $errorMsg")
                // Failure goes to onUploadFail with the index instead of the shared onFail hook,
                // so this presenter's listeners receive errors only there.
                instance?.onUploadFail(errorMsg, index)
            }

            override fun onSuccess(response: BaseResponse) {
                Log.e("UploadPresenter", "onSuccess ")
                instance?.onUploadSuccess(response, index)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onUploadSuccess(response: BaseResponse, index: Int)
        fun onUploadFail(errorMsg: String, index: Int)
    }
}
