/*
 * Loads task user info for an integer argument and reports each stage of the call to the view from
 * getInstance. Lifecycle hooks get the presenter and the request, and a successful reply goes to
 * the typed hook in Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetTaskUserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetTaskUserInfoPresenter : BasePresenter<GetTaskUserInfoPresenter.Callback>() {

    /**
     * The same Int is both the argument to getTaskUserInfo and the tag given to onRequestBegin,
     * onRequestFinish and onFail.
     */
    fun getTaskUserInfo(request: Int) {
        //创建装有回调的请求
            getNetExecute().execute(apiDeviceService().getTaskUserInfo(request), object :
            //回调
            NetExecute.Callback<BaseNewResponse<GetTaskUserInfoResponse>> {

            override fun onStart() {
                // Using this@GetTaskUserInfoPresenter means the view sees the presenter as the
                // source. With no view attached, the call is skipped.
                getInstance()?.onRequestBegin(this@GetTaskUserInfoPresenter,request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this@GetTaskUserInfoPresenter,request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this@GetTaskUserInfoPresenter,e,request)
            }

            override fun onSuccess(data: BaseNewResponse<GetTaskUserInfoResponse>) {
                // The BaseNewResponse is delivered unopened, so any checks on its contents are
                // left to the view.
                getInstance()?.onGetTaskUserInfoSuccess(data)
            }

        })
}


    interface Callback : BaseCallback {
        //加载成功
        fun onGetTaskUserInfoSuccess(data: BaseNewResponse<GetTaskUserInfoResponse>)

    }


}
