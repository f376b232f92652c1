/*
 * Loads one discussion's details and relays the wrapped result to getInstance() through the
 * Callback hooks. The caller's BaseRequest is echoed into the begin, finish and failure hooks.
 * Each delivery uses ?., so it is skipped when getInstance() returns null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetDiscussDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetDisscussDetailPresenter : BasePresenter<GetDisscussDetailPresenter.Callback>() {
    interface Callback : BaseCallback {
        fun onGetDisscussDetailSuccess(data: BaseResultResponse<GetDiscussDetailResponse>)
    }

    fun getDisscussDetail(request: BaseRequest) {
        // Of the request, only its mobile field is sent to getDisscussDetail, so other BaseRequest
        // fields have no effect on this call.
        getNetExecute().execute(apiDeviceService().getDisscussDetail(request.mobile), object :
            NetExecute.Callback<BaseResultResponse<GetDiscussDetailResponse>> {
            override fun onSuccess(data: BaseResultResponse<GetDiscussDetailResponse>) {
                getInstance()?.onGetDisscussDetailSuccess(data)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)

            }

            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)

            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)

            }
        })
    }
}
