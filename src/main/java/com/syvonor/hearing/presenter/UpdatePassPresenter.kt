/*
 * Posts a caller-built RequestBody to updatePass and forwards start, finish, error and success to
 * the Callback in instance.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class UpdatePassPresenter : BasePresenter<UpdatePassPresenter.Callback>(){



    /**
     * 修改登录密码
     */
    fun setPass(request: RequestBody){
        // The body is sent as given, with no fields added here. Begin, finish and failure all
        // receive that same body, and success hands only the BaseResponse to onSuccess.
        netExecute.execute(apiDeviceService().updatePass(request),object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this,e,request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onSuccess(data)
            }

        })
    }

    interface Callback: BaseCallback {

        fun onSuccess(data: BaseResponse)

    }

}
