/*
 * Fetches the hearing sync list for the mobile value taken from a BaseRequest and passes the
 * request's stages to Instance. Only request.mobile is sent to getHearingSyncList, but the whole
 * BaseRequest is passed to the begin, finish and fail hooks as the tag. Events are skipped when
 * Instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

/**
 * 获取听力同步列表
 */
class GetHearingSyncListPresenter : BasePresenter<GetHearingSyncListPresenter.Callback>() {

    fun getHearingSyncList(request: BaseRequest) {
        getNetExecute().execute(
            apiDeviceService().getHearingSyncList(request.mobile), object : NetExecute.Callback<BaseNewResponse<List<GetHearingSyncListResponse>>> {
                override fun onStart() {
                    Instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    Instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // The tag is the full BaseRequest object, not the mobile value that was sent
                    // to the server.
                    Instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<List<GetHearingSyncListResponse>>) {
                    Instance?.onGetHearingSyncListSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * Receives the sync entries as a List inside BaseNewResponse.
         */
        fun onGetHearingSyncListSuccess(data: BaseNewResponse<List<GetHearingSyncListResponse>>)
    }
}
