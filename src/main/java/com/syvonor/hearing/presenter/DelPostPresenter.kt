/*
 * Deletes a post by sending an AddCollectionRequest to apiDeviceService().delPost and relays the
 * call's lifecycle and its BaseResponse result to the Callback view.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class DelPostPresenter : BasePresenter<DelPostPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onDelPostSuccess(data: BaseResponse)
    }

    fun delPost(request: AddCollectionRequest) {

        // The same request object is given to begin, finish and fail, so a view handling several
        // deletions can tell which one each event belongs to.
        getNetExecute().execute(apiDeviceService().delPost(request),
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
                    getInstance()?.onDelPostSuccess(data)
                }
            })
    }
}
