/*
 * Sends a system-info-list request built from a caller-supplied body and passes each network event
 * to the view that getInstance returns. Start, finish and error go through the base BaseCallback
 * hooks, and a successful reply goes through the one typed hook declared in Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetSystemInfoListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import okhttp3.RequestBody

class GetSystemInfoListPresenter : BasePresenter<GetSystemInfoListPresenter.Callback>() {

    /**
     * The body goes unchanged to apiDeviceService().getSystemInfoList, and the reply reaches the
     * view only through the hooks below.
     */
    fun getSystemInfoList(request: RequestBody) {
        //创建装有回调的请求
            getNetExecute().execute(apiDeviceService().getSystemInfoList(request), object :
            //回调
            NetExecute.Callback<BaseResultResponse<MutableList<GetSystemInfoListResponse>>> {

            override fun onStart() {
                // Inside the object expression, this is the anonymous NetExecute callback rather
                // than the presenter, and the tag is null. The safe call skips the event when
                // getInstance returns null.
                getInstance()?.onRequestBegin(this,null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this,null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this,e,null)
            }

            override fun onSuccess(data: BaseResultResponse<MutableList<GetSystemInfoListResponse>>) {
                // The whole BaseResultResponse wrapping the list is handed over unopened, so any
                // status or empty-list check is up to the view.
                getInstance()?.onGetSystemInfoListSuccess(data)
            }

        })
}


    interface Callback : BaseCallback {
        //加载成功
        fun onGetSystemInfoListSuccess(data: BaseResultResponse<MutableList<GetSystemInfoListResponse>>)

    }


}
