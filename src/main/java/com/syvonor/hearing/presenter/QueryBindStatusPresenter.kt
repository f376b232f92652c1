/*
 * Asks the server whether a binding exists and reports the answer to the view's Callback. The call
 * takes no parameters, so null stands in for the request in every lifecycle hook. Success hands
 * the ApiBindingResponse to onQuery.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.ApiBindingResponse

class QueryBindStatusPresenter : BasePresenter<QueryBindStatusPresenter.Callback>() {

    fun query() {
        netExecute.execute(
            apiDeviceService().queryIsBinding(),
            object : NetExecute.Callback<ApiBindingResponse> {
                override fun onStart() {
                    // The request tag is null because queryIsBinding takes no body. The view
                    // cannot tell this call apart from others by its request.
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

                override fun onSuccess(data: ApiBindingResponse) {
                    getInstance()?.onQuery(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onQuery(data: ApiBindingResponse)
    }
}
