/*
 * Posts a RequestBody to apiDeviceService().completeTask, then passes start, finish, error and the
 * BaseNewResponse<String> result to the current Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import okhttp3.RequestBody

class CompleteTaskPresenter : BasePresenter<CompleteTaskPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onCompleteTaskSuccess(data: BaseNewResponse<String>)
    }

    fun completeTask(request: RequestBody) {

        // Each event goes through getInstance()?., so if no view is attached when a callback
        // fires, that event is discarded without raising an error.
        getNetExecute().execute(apiDeviceService().completeTask(request),
            object : NetExecute.Callback<BaseNewResponse<String>> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<String>) {
                    getInstance()?.onCompleteTaskSuccess(data)
                }
            })
    }
}
