/*
 * Sends a raw OkHttp RequestBody to the device API's userInfoPerson call and types the reply as
 * UserInfoResponse, which reaches the listener through onUserInfoSuccess. The same body is echoed
 * to the shared hooks on begin, finish and failure.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.UserInfoResponse
import okhttp3.RequestBody

class UserInfoPersonPresenter : BasePresenter<UserInfoPersonPresenter.UserInfoCallback>() {
    fun getUserInfo(request: RequestBody) {
        netExecute.execute(apiDeviceService().userInfoPerson(request),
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
        /**
         * This interface shares its name with the callback in UserInfoPresenter but is a separate
         * nested type, so a listener serving both presenters implements each one.
         */
        fun onUserInfoSuccess(response: UserInfoResponse)
    }
}
