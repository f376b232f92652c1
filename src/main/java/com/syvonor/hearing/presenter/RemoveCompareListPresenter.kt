/*
 * Sends a list of strings to the removeCompareList endpoint and relays each network event to the
 * attached view. The same list is passed with start, finish and error, so the view receives the
 * exact values this call used.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class RemoveCompareListPresenter : BasePresenter<RemoveCompareListPresenter.Callback>() {
    /**
     * An empty list is passed straight to the service, since nothing here checks its size or
     * contents.
     */
    fun removeCompareList(request: List<String>) {
        netExecute.execute(
            apiDeviceService().removeCompareList(request),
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
                    instance?.onRemoveCompareListSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onRemoveCompareListSuccess(data: BaseResponse)
    }
}
