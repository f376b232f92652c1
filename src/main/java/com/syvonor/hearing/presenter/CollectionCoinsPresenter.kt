/*
 * Posts a prepared RequestBody to apiDeviceService().collectionCoins and relays the request's
 * start, finish, error and BaseNewResponse<String> success to the Callback view. Events are
 * dropped when getInstance() yields null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import okhttp3.RequestBody

class CollectionCoinsPresenter : BasePresenter<CollectionCoinsPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onCollectionCoinsSuccess(data: BaseNewResponse<String>)
    }

    fun collectionCoins(request: RequestBody) {

        // The raw RequestBody doubles as the request argument handed to onRequestBegin,
        // onRequestFinish and onFail, so the view receives the body itself rather than a typed
        // request.
        getNetExecute().execute(apiDeviceService().collectionCoins(request),
            object : NetExecute.Callback<BaseNewResponse<String>> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<String>) {
                    getInstance()?.onCollectionCoinsSuccess(data)
                }
            })
    }
}
