/*
 * Sends a typed BlockUserRequest to the device service's blockUser call and relays the outcome to
 * the callback from getInstance(). It passes null instead of the request to onRequestBegin,
 * onRequestFinish and onFail, so those hooks get no tag, and a successful BaseResponse goes to
 * onBlockUserSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BlockUserRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class BlockUserPresenter : BasePresenter<BlockUserPresenter.Callback>() {
    /**
     * The request object is handed straight to blockUser; this method adds no checks of its own.
     */
    fun blockUser(request: BlockUserRequest) {
        netExecute.execute(apiDeviceService().blockUser(request), object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseResponse) {
                getInstance()?.onBlockUserSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onBlockUserSuccess(data: BaseResponse)
    }
}
