/*
 * Loads one page of a user's fans list, using the page and uid from a FollowListRequest. It passes
 * the begin, finish, fail and result events to the attached Callback, with the request as the tag.
 * When instance is null, each event is silently dropped.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.FollowListRequest
import com.syvonor.hearing.response.GetSearchUserListResponse

class FansListPresenter : BasePresenter<FansListPresenter.Callback>() {

    fun getFollowList(request: FollowListRequest) {
        netExecute.execute(apiDeviceService().searchFansList(request.page, request.uid), object : NetExecute.Callback<GetSearchUserListResponse> {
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
                // The fixed type 1 goes with the data, while FollowListPresenter sends 2 and
                // FollowEachOtherListPresenter sends 3 with the same response type. A view that
                // receives from several of them can tell the lists apart.
                instance?.onDataSuccess(1, data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onDataSuccess(type: Int, data:  GetSearchUserListResponse)
    }
}
