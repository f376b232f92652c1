/*
 * Requests the compare list for a BaseRequest and passes the network events to the callback from
 * getInstance(). The full request object goes with start, finish and error events. Success
 * delivers a BaseNewResponse wrapping a list of Product.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetCompareListPresenter : BasePresenter<GetCompareListPresenter.Callback>(){

    fun getCompareList(request: BaseRequest) {
        // Only the mobile field of the request is sent to getCompareList; no other field of the
        // BaseRequest affects this call.
        getNetExecute().execute(apiDeviceService().getCompareList(request.mobile), object : NetExecute.Callback<BaseNewResponse<List<Product>>> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseNewResponse<List<Product>>) {
                getInstance()?.onGetCompareListSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetCompareListSuccess(data: BaseNewResponse<List<Product>>)
    }
}
