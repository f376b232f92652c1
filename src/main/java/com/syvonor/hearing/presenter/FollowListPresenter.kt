/*
 * Fetches a page of a user's follow list through searchFollowList, reading page and uid from the
 * request. It relays the request's progress and result to the attached Callback, or drops them
 * when instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.FollowListRequest
import com.syvonor.hearing.response.GetSearchUserListResponse

class FollowListPresenter : BasePresenter<FollowListPresenter.Callback>() {

    fun getFollowList(request: FollowListRequest) {
        netExecute.execute(apiDeviceService().searchFollowList(request.page, request.uid), object : NetExecute.Callback<GetSearchUserListResponse> {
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
                // Type 2 sets this list apart from the fans list, which uses 1, and the
                // follow-each-other list, which uses 3. All three share GetSearchUserListResponse.
                instance?.onDataSuccess(2, data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onDataSuccess(type: Int, data: GetSearchUserListResponse)
    }
}
