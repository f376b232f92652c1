/*
 * Fetches the topic class list with no arguments and sends lifecycle events and the parsed list to
 * the attached view. Each base hook gets the anonymous callback object and a null tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetTopicClassListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetTopicClassListPresenter : BasePresenter<GetTopicClassListPresenter.Callback>() {

    /**
     * There is no parameter, so nothing identifies the call to the hooks. Every base hook receives
     * null as its tag.
     */
    fun getTopicClassList(){
    //创建装有回调的请求
            getNetExecute().execute(apiDeviceService().getTopicClassList(), object :
            //回调
            NetExecute.Callback<BaseResultResponse<MutableList<GetTopicClassListResponse>>> {

            override fun onStart() {
                // this here is the object-expression callback, not GetTopicClassListPresenter. The
                // ?. drops the event if no view is attached.
                getInstance()?.onRequestBegin(this,null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this,null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this,e,null)
            }

            override fun onSuccess(data: BaseResultResponse<MutableList<GetTopicClassListResponse>>) {
                getInstance()?.onGetTopicClassListSuccess(data)
            }

        })
}


    /**
     * The success hook receives a BaseResultResponse wrapping a mutable list, unlike the
     * BaseNewResponse used by the task presenters.
     */
    interface Callback : BaseCallback {
        //加载成功
        fun onGetTopicClassListSuccess(data: BaseResultResponse<MutableList<GetTopicClassListResponse>>)

    }


}
