/*
 * Sends a paged user search to the device API and relays the outcome to the Callback held in
 * instance. searchUsers builds the call and hands it to getNetExecute(), and the
 * NetExecute.Callback object forwards each event with a safe call. While instance is null, the
 * events are dropped.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SearchUserListRequest
import com.syvonor.hearing.response.GetSearchUserListResponse

class SearchUserListPresenter : BasePresenter<SearchUserListPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onDataSuccess(data: GetSearchUserListResponse)
    }

    fun searchUsers(request: SearchUserListRequest) {
        // Only page and keyword are read from the request, and no other field of it is sent.
        val executeAble = apiDeviceService().searchUserList(request.page, request.keyword)
        getNetExecute().execute(executeAble, object : NetExecute.Callback<GetSearchUserListResponse> {
            override fun onStart() {
                    // Inside the anonymous object, this refers to the NetExecute.Callback, not the
                    // presenter. The original request is passed along with it.
                    instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: GetSearchUserListResponse) {
                instance?.onDataSuccess(data)
            }

        })
    }
}
