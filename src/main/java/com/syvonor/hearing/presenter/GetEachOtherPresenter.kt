/*
 * Requests one page of each-other data and forwards the untyped BaseResponse, or lifecycle events,
 * to getInstance() through ?. calls. It reads page from the SearchPostRequest but does not pass
 * that request to any hook.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SearchPostRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class GetEachOtherPresenter : BasePresenter<GetEachOtherPresenter.Callback>() {
    interface Callback : BaseCallback {
        fun onGetEachOtherSuccess(data: BaseResponse)
    }

    fun getEachOther(request: SearchPostRequest) {
        // Only request.page reaches the service. Any other fields of SearchPostRequest are ignored
        // by this call.
        getNetExecute().execute(apiDeviceService().getEachOther(request.page), object : NetExecute.Callback<BaseResponse> {
            override fun onSuccess(data: BaseResponse) {
                getInstance()?.onGetEachOtherSuccess(data)
            }

            override fun onError(e: String) {
                // Null is sent here even though a request exists, so failure handlers cannot see
                // which page failed.
                getInstance()?.onFail(this, e, null)
            }

            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)

            }
        })
    }
}
