/*
 * Fetches the list of followed entries and hands each stage of the call to the view that
 * getInstance() returns, typed as Callback. myFollow logs the request, then passes the service
 * call to the inherited netExecute with an anonymous listener. Start, finish and error go to the
 * shared BaseCallback hooks, and a successful result goes to onMyFollowSuccess.
 */
package com.syvonor.hearing.presenter

import android.util.Log
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.MyFollowRequest
import com.syvonor.hearing.response.MyFollowResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class MyFollowPresenter: BasePresenter<MyFollowPresenter.Callback>(){

    fun myFollow(request: MyFollowRequest){
        Log.d("MyFollowPresenter", "myFollow: ${request}")
        netExecute.execute(
            apiDeviceService().myFollow(request),
            object : NetExecute.Callback<BaseResultResponse<List<MyFollowResponse>>>{
                override fun onStart() {
                    // Inside this object, this is the anonymous NetExecute.Callback and not the
                    // presenter. The ?. call skips the hook when getInstance() gives null.
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                // The whole wrapped result is passed on unopened, so the view has to read the list
                // out of the BaseResultResponse itself.
                override fun onSuccess(data: BaseResultResponse<List<MyFollowResponse>>) {
                    getInstance()?.onMyFollowSuccess(data)
                }

            }
        )
    }

    interface Callback : BaseCallback{
        fun onMyFollowSuccess(data: BaseResultResponse<List<MyFollowResponse>>)
    }

}
