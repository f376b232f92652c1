/*
 * Queries stores page by page with a prebuilt OkHttp RequestBody. The presenter passes that body
 * through unchanged and also hands it to the begin, finish and failure hooks. The caller builds
 * the body, including any paging fields, and the result arrives as a BaseNewResponse of
 * StoreByPageResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.StoreByPageResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

import okhttp3.RequestBody

class GetStoreByPagePresenter : BasePresenter<GetStoreByPagePresenter.Callback>() {

    fun getStoreByPage(request: RequestBody) {
        netExecute.execute(
            apiDeviceService().getStoreByPage(request),
            object : NetExecute.Callback<BaseNewResponse<StoreByPageResponse>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // Hooks receive the RequestBody object itself, not its decoded fields, so a
                    // receiver that needs the paging values must keep them elsewhere.
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<StoreByPageResponse>) {
                    instance?.onGetStoreByPageSuccess(data)
                }
            })
    }


    interface Callback : BaseCallback {
        fun onGetStoreByPageSuccess(data: BaseNewResponse<StoreByPageResponse>)
    }

}
