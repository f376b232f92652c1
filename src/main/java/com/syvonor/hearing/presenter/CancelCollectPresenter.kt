/*
 * Splits a CancelCollectRequest into its spuId and datas fields for the device service's
 * cancelCollect call, then relays network events to the view callback. The whole request object,
 * not the two fields, is the tag given to the begin, finish and failure hooks, and success reaches
 * onCancelCollectSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.CancelCollectRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class CancelCollectPresenter : BasePresenter<CancelCollectPresenter.Callback>() {
    fun cancelCollect(request: CancelCollectRequest) {
        netExecute.execute(
            apiDeviceService().cancelCollect(request.spuId, request.datas),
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
                    getInstance()?.onCancelCollectSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback {
        fun onCancelCollectSuccess(data: BaseResponse)
    }
}
