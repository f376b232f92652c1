/*
 * Requests user info through the device API's userInfo call, which takes no arguments, and passes
 * the UserInfoResponse to onUserInfoSuccess. Begin, finish and failure go to the shared
 * BaseCallback hooks.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.UserInfoResponse

class UserInfoPresenter : BasePresenter<UserInfoPresenter.UserInfoCallback>() {
    fun getUserInfo(request: BaseRequest) {
        // The BaseRequest is not sent with the call. It only travels back to the listener as the
        // request argument on begin, finish and failure.
        netExecute.execute(apiDeviceService().userInfo(),
            object : NetExecute.Callback<UserInfoResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(errorMsg: String) {
                    instance?.onFail(this, errorMsg, request)
                }

                override fun onSuccess(response: UserInfoResponse) {
                    instance?.onUserInfoSuccess(response)
                }

            }
        )
    }

    interface UserInfoCallback : BaseCallback {
        fun onUserInfoSuccess(response: UserInfoResponse)
    }
}
