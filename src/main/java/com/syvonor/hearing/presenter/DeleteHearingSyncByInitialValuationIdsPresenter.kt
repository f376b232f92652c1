/*
 * Deletes synced hearing data for one integer ID through the shared executor and hands each stage
 * of the call to the attached view callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class DeleteHearingSyncByInitialValuationIdsPresenter :
    BasePresenter<DeleteHearingSyncByInitialValuationIdsPresenter.Callback?>() {
    fun deleteHearingSyncByInitialValuationIds(request: Int) {
        // The Int ID is both the service argument and the value reported to the begin, finish and
        // fail hooks.
        netExecute.execute(
            apiDeviceService().deleteHearingSyncByInitialValuationIds(request),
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
                    getInstance()?.onDeleteHearingSyncByInitialValuationIdsSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * Has an empty default body, so implementers may skip it, and a success then produces no
         * visible effect.
         */
        fun onDeleteHearingSyncByInitialValuationIdsSuccess(data: BaseResponse) {}
    }
}
