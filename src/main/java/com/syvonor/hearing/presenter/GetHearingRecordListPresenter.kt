/*
 * Requests the hearing-record list for a request body built by the caller and passes the request's
 * lifecycle to the listener held in Instance. The same RequestBody is sent to getHearingRecordList
 * and is also passed as the tag to the begin, finish and fail hooks. A listener can use that tag
 * to tell which query an event belongs to, and calls are skipped while Instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetHearingRecordListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import okhttp3.RequestBody

/**
 * 获取听力记录列表
 */
class GetHearingRecordListPresenter : BasePresenter<GetHearingRecordListPresenter.Callback>() {

    /**
     * The body is forwarded as it is, and its content and media type are set by the caller.
     */
    fun getHearingRecordList(request: RequestBody) {
        getNetExecute().execute(
            apiDeviceService().getHearingRecordList(request), object : NetExecute.Callback<BaseNewResponse<List<GetHearingRecordListResponse>>> {
                override fun onStart() {
                    Instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    Instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // Error text arrives from NetExecute as a plain String and is passed on
                    // together with the original body.
                    Instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<List<GetHearingRecordListResponse>>) {
                    // Only the success path has its own method, and the list is kept inside
                    // BaseNewResponse.
                    Instance?.onGetHearingRecordListSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onGetHearingRecordListSuccess(data: BaseNewResponse<List<GetHearingRecordListResponse>>)
    }
}
