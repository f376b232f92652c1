/*
 * Asks the device service to recover an ad identified by an integer and relays the network events
 * to the attached view. The id is passed with start, finish and error, and the raw generic
 * response goes to onRecoverAdSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class RecoverAdPresenter : BasePresenter<RecoverAdPresenter.Callback>() {
    fun recoverAd(request: Int) {
        netExecute.execute(
            apiDeviceService().recoverAd(request),
            object : NetExecute.Callback<BaseNewResponse<String>> {
                override fun onStart() {
                    // The safe call drops the event when no view is attached to the presenter at
                    // that moment.
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<String>) {
                    instance?.onRecoverAdSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onRecoverAdSuccess(data: BaseNewResponse<String>)
    }
}
