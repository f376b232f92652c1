/*
 * Sends an edited user-profile body to the device service and passes each phase of the call on to
 * the UserInfoEditCallback held in instance. The same body goes with the begin and fail events, so
 * the receiver can tie them to this call. When instance is null, each event is dropped.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class EditUserInfoPresenter : BasePresenter<EditUserInfoPresenter.UserInfoEditCallback>() {
    fun editUserInfo(request: RequestBody) {
        netExecute.execute(apiDeviceService().editUserInfo(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this@EditUserInfoPresenter, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                // Only the success path hands over the server's BaseResponse, and it is passed on
                // without any check of its contents.
                instance?.onUserInfoEditSuccess(data)
            }

        })
    }

    interface UserInfoEditCallback : BaseCallback {
        fun onUserInfoEditSuccess(data: BaseResponse)
    }
}
