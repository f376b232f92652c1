/*
 * Fetches the revenue balance through myRevenue and keeps the last successful BalanceResponse, so
 * it can be read again without a new request. The cache is written before the callback fires, so
 * the callback can already read it.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.BalanceResponse

class GetBalancePresenter : BasePresenter<GetBalancePresenter.Callback>() {
    /**
     * JvmName renames the property getter so that on the JVM it does not clash with the explicit
     * getCachedResponse function below.
     */
    @get:JvmName("cachedResponseValue")
    var cachedResponse: BalanceResponse? = null
        private set
    fun getCachedResponse() = cachedResponse

    fun getBalance(request: String) {
        this.getNetExecute().execute(apiDeviceService().myRevenue(request), object : NetExecute.Callback<BalanceResponse> {
            override fun onSuccess(data: BalanceResponse) {
                // The cache stays null until the first success, and errors leave the previous
                // value in place.
                cachedResponse = data
                instance?.onGetBalanceSuccess(data)
            }

            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetBalanceSuccess(data: BalanceResponse)
    }
}
