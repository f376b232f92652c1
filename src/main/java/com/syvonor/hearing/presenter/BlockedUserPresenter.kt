/*
 * Loads the blocked-user list from the device service with no request payload and passes
 * NetExecute's events on to the view callback. Lifecycle and error hooks receive null as the tag,
 * and success delivers the whole BaseResultResponse wrapping a List of BlockedUserResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.BlockedUserResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class BlockedUserPresenter : BasePresenter<BlockedUserPresenter.Callback>() {
    fun getBlocked() {
        netExecute.execute(apiDeviceService().getBlockedUser(), object :
            NetExecute.Callback<BaseResultResponse<List<BlockedUserResponse>>> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseResultResponse<List<BlockedUserResponse>>) {
                // The wrapper is passed as is, so unpacking the list, including an empty or
                // missing result, is left to the callback.
                getInstance()?.onSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onSuccess(data: BaseResultResponse<List<BlockedUserResponse>>)
    }
}
