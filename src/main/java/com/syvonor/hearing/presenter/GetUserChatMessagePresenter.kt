/*
 * Fetches a user's chat messages using a map of string parameters and forwards start, finish,
 * error and the ChatListData reply to the attached view. The base hooks get the anonymous callback
 * object and a null tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.ChatListData
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetUserChatMessagePresenter : BasePresenter<GetUserChatMessagePresenter.Callback>() {

    /**
     * The map is passed whole to getUserChatMessage and is not captured for the lifecycle hooks.
     */
    fun getUserChatMessage(request: Map<String, String>) {
        //创建装有回调的请求
            getNetExecute().execute(apiDeviceService().getUserChatMessage(request), object :
            //回调
            NetExecute.Callback<BaseNewResponse<ChatListData>> {

            override fun onStart() {
                // this is the anonymous callback, not the presenter. A null getInstance result
                // means the event is dropped.
                getInstance()?.onRequestBegin(this,null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this,null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this,e,null)
            }

            override fun onSuccess(data: BaseNewResponse<ChatListData>) {
                // The reply stays wrapped in BaseNewResponse, so the view reads ChatListData from
                // it itself.
                getInstance()?.onGetUserChatMessageSuccess(data)
            }

        })
}


    interface Callback : BaseCallback {
        //加载成功
        fun onGetUserChatMessageSuccess(data: BaseNewResponse<ChatListData>)

    }


}
