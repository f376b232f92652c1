/*
 * Fetches a list of GetSpuCompareDeatilDetail records for the mobile field of a BaseRequest and
 * passes the wrapped list to the Callback. Progress and failure go through the shared BaseCallback
 * hooks with the whole request. Success delivers only the data, so a receiver that needs the
 * request must keep it itself.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetSpuCompareDeatilDetail
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetSpuCompareDeatilPresenter : BasePresenter<GetSpuCompareDeatilPresenter.Callback>() {

    fun getSpuCompareDeatil(request: BaseRequest) {
        netExecute.execute(
            apiDeviceService().getSpuCompareDeatil(request.mobile),
            object : NetExecute.Callback<BaseNewResponse<List<GetSpuCompareDeatilDetail>>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // Nothing is delivered while instance is null, this failure included, so an
                    // error only surfaces if a Callback is attached before the call.
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<List<GetSpuCompareDeatilDetail>>) {
                    instance?.onGetSpuCompareDeatilSuccess(data)
                }
            })
    }


    interface Callback : BaseCallback {
        fun onGetSpuCompareDeatilSuccess(data: BaseNewResponse<List<GetSpuCompareDeatilDetail>>)
    }

}
