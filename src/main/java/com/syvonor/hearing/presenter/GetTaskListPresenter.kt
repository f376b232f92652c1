/*
 * Requests the task list for one integer argument and forwards lifecycle and result events to the
 * attached view. Each base hook receives the presenter itself and the request value as its tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetTaskListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetTaskListPresenter : BasePresenter<GetTaskListPresenter.Callback>() {

    /**
     * request goes straight to getTaskList. The callback object also captures it, so onStart,
     * onFinish and onError can send it back and the view can tell calls apart.
     */
    fun getTaskList(request: Int) {
        //创建装有回调的请求
            getNetExecute().execute(apiDeviceService().getTaskList(request), object :
            //回调
            NetExecute.Callback<BaseNewResponse<GetTaskListResponse>> {

            override fun onStart() {
                // this@GetTaskListPresenter names the outer presenter, not the anonymous callback.
                // If getInstance returns null, ?. drops the event.
                getInstance()?.onRequestBegin(this@GetTaskListPresenter,request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this@GetTaskListPresenter,request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this@GetTaskListPresenter,e,request)
            }

            override fun onSuccess(data: BaseNewResponse<GetTaskListResponse>) {
                // Only success has a typed hook, and it gets the BaseNewResponse exactly as
                // received.
                getInstance()?.onGetTaskListSuccess(data)
            }

        })
}


    interface Callback : BaseCallback {
        //加载成功
        fun onGetTaskListSuccess(data: BaseNewResponse<GetTaskListResponse>)

    }


}
