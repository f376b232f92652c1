/*
 * Submits an EditUserInfoRequest through the device API's userInfoEdit call and forwards begin,
 * finish and failure, each with the request, to the attached UserInfoCallback. Success delivers
 * the plain BaseResponse to onUserInfoSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.EditUserInfoRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class UserInfoEditPresenter : BasePresenter<UserInfoEditPresenter.UserInfoCallback>() {
    fun editUserInfo(request: EditUserInfoRequest) {
        netExecute.execute(apiDeviceService().userInfoEdit(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    // As in the other anonymous callbacks here, this refers to the
                    // NetExecute.Callback object, and that object is what the listener receives as
                    // the source.
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(errorMsg: String) {
                    instance?.onFail(this, errorMsg, request)
                }

                override fun onSuccess(response: BaseResponse) {
                    instance?.onUserInfoSuccess(response)
                }

            }
        )
    }

    interface UserInfoCallback : BaseCallback {
        fun onUserInfoSuccess(response: BaseResponse)
    }
}
