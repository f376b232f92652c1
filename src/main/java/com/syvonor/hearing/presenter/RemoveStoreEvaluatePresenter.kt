/*
 * Removes one store evaluation by id through apiDeviceService in a single call. Start, finish and
 * error go to the shared BaseCallback hooks with the id attached, and the server response goes to
 * onRemoveStoreEvaluateSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class RemoveStoreEvaluatePresenter : BasePresenter<RemoveStoreEvaluatePresenter.Callback>() {

    fun removeStoreEvaluate(evaluateId: String) {
        netExecute.execute(
            apiDeviceService().removeStoreEvaluate(evaluateId),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, evaluateId)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, evaluateId)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, evaluateId)
                }

                override fun onSuccess(data: BaseResponse) {
                    // The BaseResponse is passed on unchanged, with no check of its contents here.
                    instance?.onRemoveStoreEvaluateSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * It has no default body, so every implementer must supply it.
         */
        fun onRemoveStoreEvaluateSuccess(data: BaseResponse)
    }
}
