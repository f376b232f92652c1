/*
 * Fetches one page of drafts for a user and delivers the parsed DraftsListResponse to the attached
 * view callback, with start, finish and error going through the generic BaseCallback hooks.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.FollowListRequest
import com.syvonor.hearing.response.DraftsListResponse

class DraftListPresenter : BasePresenter<DraftListPresenter.Callback?>() {
    fun getDraftList(request: FollowListRequest) {
        netExecute.execute(
            apiDeviceService().getDraftList(request.page, request.uid),
            object : NetExecute.Callback<DraftsListResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: DraftsListResponse) {
                    getInstance()?.onDataSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onDataSuccess(data: DraftsListResponse)
    }
}
