/*
 * Posts a caller-built RequestBody to the phone-check endpoint and reports the result to the bound
 * view.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

/**
 * 校验原手机号与验证码
 */
class CheckMobilePresenter : BasePresenter<CheckMobilePresenter.Callback>() {

    fun checkPhone(request: RequestBody) {
        // The caller builds the body, so no field in it is checked here. The same body is the key
        // on begin, finish and failure, and only onCheckSuccess receives the response.
        netExecute.execute(apiDeviceService().checkPhone(request), object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onCheckSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onCheckSuccess(data: BaseResponse)
    }
}
