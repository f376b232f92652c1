/*
 * Requests one page of the follow-each-other list for the given uid through searchAllFollowList.
 * Every phase is reported to the attached Callback, and begin, finish and fail are tagged with the
 * original FollowListRequest. Events are dropped when instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.FollowListRequest
import com.syvonor.hearing.response.GetSearchUserListResponse

class FollowEachOtherListPresenter : BasePresenter<FollowEachOtherListPresenter.Callback>() {

    fun getFollowList(request: FollowListRequest) {
        netExecute.execute(apiDeviceService().searchAllFollowList(request.page, request.uid), object : NetExecute.Callback<GetSearchUserListResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: GetSearchUserListResponse) {
                // Type 3 marks this result, while FansListPresenter uses 1 and FollowListPresenter
                // uses 2 with the same response type and callback signature.
                instance?.onDataSuccess(3, data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onDataSuccess(type: Int, data: GetSearchUserListResponse)
    }
}
