/*
 * Calls syncGetInitialValuationId with a single String argument and relays the outcome to the held
 * Callback, whose success method has an empty default body.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SyncGetInitialValuationIdPresenter : BasePresenter<SyncGetInitialValuationIdPresenter.Callback>() {

    /**
     * The String itself is what begin, finish and failure report back as the request.
     */
    fun syncGetInitialValuationId(request: String) {
        getNetExecute().execute(
            apiDeviceService().syncGetInitialValuationId(
                request
            ),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onSyncGetInitialValuationIdSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback {

        /**
         * Because of the empty default, an implementer may skip overriding this, and the
         * successful BaseResponse is then discarded without any effect.
         */
        fun onSyncGetInitialValuationIdSuccess(data: BaseResponse) {}

    }

}
