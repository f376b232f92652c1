/*
 * Submits a request body to findPass and passes the begin, finish, failure and success events on
 * to the attached CallBack. The body is used as the tag for begin, finish and fail, and events are
 * dropped when instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class FindPassPresenter : BasePresenter<FindPassPresenter.CallBack>() {

    fun find(request: RequestBody) {
        netExecute.execute(apiDeviceService().findPass(request), object : NetExecute.Callback<BaseResponse> {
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
                // The raw BaseResponse is handed on unchanged, so the receiver must decide whether
                // the server accepted the request.
                instance?.onSuccess(data)
            }
        })

    }

    interface CallBack : BaseCallback {
        fun onSuccess(data: BaseResponse)
    }


}
