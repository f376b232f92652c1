/*
 * Fetches compare records for a user and a hearing archive from the device service and relays the
 * network events to the callback from getInstance(). Start, finish and error events are tagged
 * with the request object. Success hands over a BaseNewResponse holding a list of
 * GetCompareRecordListResponse items.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetCompareRecordListRequest
import com.syvonor.hearing.response.GetCompareRecordListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetCompareRecordListPresenter : BasePresenter<GetCompareRecordListPresenter.Callback>(){

    fun getCompareRecordList(request: GetCompareRecordListRequest) {
        // The arguments are positional, userId then hearingArchivesId, so their order must follow
        // the service method's declaration.
        getNetExecute().execute(apiDeviceService().getCompareRecordList(request.userId, request.hearingArchivesId), object : NetExecute.Callback<BaseNewResponse<List<GetCompareRecordListResponse>>> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseNewResponse<List<GetCompareRecordListResponse>>) {
                getInstance()?.onGetCompareRecordListSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetCompareRecordListSuccess(data: BaseNewResponse<List<GetCompareRecordListResponse>>)
    }
}
