/*
 * Fetches one page from the device service's getChildSoulCommentList endpoint and forwards the
 * network events to the callback from getInstance(). Its public method and success hook use the
 * same names as in GetChildCommentListPresenter, but they belong to this class's own Callback
 * interface. A screen implementing it gets results through onGetChildCommentListSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetCommentListRequest
import com.syvonor.hearing.response.GetCommentListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetChildSoulCommentListPresenter : BasePresenter<GetChildSoulCommentListPresenter.Callback>(){

    fun getChildCommentList(request: GetCommentListRequest) {
        // This takes the same arguments as the plain child list, so a null pageSize throws at the
        // !! before execute is reached. Page and id pass through unchanged.
        getNetExecute().execute(apiDeviceService().getChildSoulCommentList(request.page, request.id, request.pageSize!!), object : NetExecute.Callback<BaseResultResponse<GetCommentListResponse>> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // The request object goes back with the error text, just as it does for the start
                // and finish events.
                getInstance()?.onFail(this, e, request)
            }
            override fun onSuccess(data: BaseResultResponse<GetCommentListResponse>) {
                getInstance()?.onGetChildCommentListSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetChildCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>)
    }
}
