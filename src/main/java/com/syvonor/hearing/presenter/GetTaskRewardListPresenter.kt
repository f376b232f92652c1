/*
 * Fetches the task reward list for an integer argument and relays start, finish, error and success
 * to the attached view. The lifecycle hooks are tagged with this presenter and the original
 * request, so one view can serve several presenters.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetTaskRewardListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetTaskRewardListPresenter : BasePresenter<GetTaskRewardListPresenter.Callback>() {

    /**
     * request is passed to getTaskRewardList and kept by the callback for use in the lifecycle
     * hooks.
     */
    fun getTaskRewardList(request: Int) {
        //创建装有回调的请求
            getNetExecute().execute(apiDeviceService().getTaskRewardList(request), object :
            //回调
            NetExecute.Callback<BaseNewResponse<GetTaskRewardListResponse>> {

            override fun onStart() {
                getInstance()?.onRequestBegin(this@GetTaskRewardListPresenter,request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this@GetTaskRewardListPresenter,request)
            }

            override fun onError(e: String) {
                // e is the error text from NetExecute. It is sent with the presenter and request
                // so the view can match a failure to its call.
                getInstance()?.onFail(this@GetTaskRewardListPresenter,e,request)
            }

            override fun onSuccess(data: BaseNewResponse<GetTaskRewardListResponse>) {
                getInstance()?.onGetTaskRewardListSuccess(data)
            }

        })
}


    /**
     * A view implements this hook together with the begin, finish and fail hooks it inherits from
     * BaseCallback.
     */
    interface Callback : BaseCallback {
        //加载成功
        fun onGetTaskRewardListSuccess(data: BaseNewResponse<GetTaskRewardListResponse>)

    }


}
