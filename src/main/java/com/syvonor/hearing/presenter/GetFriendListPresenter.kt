/*
 * Fetches the list of followed friends from the device service and passes each stage of the
 * request to the presenter's listener. getFriendList hands the service call to getNetExecute, and
 * its callback object forwards start, finish, error and success to Instance. Every forward uses a
 * safe call, so events are dropped while Instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetFriendListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

/**
 * Title: 获取关注列表
 */
class GetFriendListPresenter : BasePresenter<GetFriendListPresenter.Callback>() {
    
    /**
     * Takes no arguments, so null is passed as the request tag to the shared lifecycle hooks.
     */
    fun getFriendList() {
        getNetExecute().execute(
            apiDeviceService().getFriendList(), object : NetExecute.Callback<BaseNewResponse<List<GetFriendListResponse>>> {
                override fun onStart() {
                    // The first argument is this anonymous NetExecute callback object, not the
                    // GetFriendListPresenter itself.
                    Instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    Instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    Instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseNewResponse<List<GetFriendListResponse>>) {
                    // The whole BaseNewResponse wrapper is passed on unchanged, and no field of it
                    // is read here.
                    Instance?.onGetFriendListSuccess(data)
                }
            }
        )
    }
    
    /**
     * Adds one success method to the begin, finish and fail hooks of BaseCallback, and a view
     * implements it to receive the typed list.
     */
    interface Callback : BaseCallback {
        fun onGetFriendListSuccess(data: BaseNewResponse<List<GetFriendListResponse>>)
    }
}
