/*
 * Fetches the model info list for the value in the request's mobile field and passes it to the
 * attached Callback through onGetModelInfoSuccess. The anonymous NetExecute.Callback sends every
 * hook through getInstance(), so results are dropped while it returns null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetModelInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetModelInfoPresenter: BasePresenter<GetModelInfoPresenter.Callback>() {
    fun getModelInfo(request: BaseRequest) {
        getNetExecute().execute(
            apiDeviceService().getModelInfo(request.mobile),
            object : NetExecute.Callback<BaseNewResponse<List<GetModelInfoResponse>>> {
                // The response type is the same as GetModelInfoBySeriesIdPresenter's. A view that
                // implements both callbacks tells the two results apart only by which method is
                // called.
                override fun onSuccess(data: BaseNewResponse<List<GetModelInfoResponse>>) {
                    getInstance()?.onGetModelInfoSuccess(data)
                }

                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

            }
        )
    }

    interface Callback: BaseCallback {
        fun onGetModelInfoSuccess(data: BaseNewResponse<List<GetModelInfoResponse>>)
    }
}
