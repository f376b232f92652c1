/*
 * Fetches pages of a collection list through apiDeviceService().getCollectionList and hands each
 * MyCollectionResponse to the attached Callback view. Both request methods start a call through
 * getNetExecute() and forward its start, finish, error and success events to getInstance(). When
 * getInstance() yields null, the safe call drops the event.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.CollectionAllRequest
import com.syvonor.hearing.request.FollowListRequest
import com.syvonor.hearing.response.MyCollectionResponse

class CollectListPresenter : BasePresenter<CollectListPresenter.Callback>() {

    /**
     * Both request methods deliver their result through this one method, so a view that starts
     * both cannot tell the results apart from this call alone.
     */
    interface Callback : BaseCallback {
        fun onDataSuccess(data: MyCollectionResponse)
    }

    fun getCollectionList(request: FollowListRequest) {

        // Sends the page and uid taken from request. The same request object goes to begin, finish
        // and fail so the view can match those events to this call. Inside the object expression,
        // this is the NetExecute.Callback, not the presenter.
        getNetExecute().execute(apiDeviceService().getCollectionList(request.page, request.uid),
            object : NetExecute.Callback<MyCollectionResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: MyCollectionResponse) {
                    getInstance()?.onDataSuccess(data)
                }
            })
    }

    fun getCollectionAllList(request: CollectionAllRequest) {

        // Calls the same service method with only the page and no uid.
        getNetExecute().execute(apiDeviceService().getCollectionList(request.page),
            object : NetExecute.Callback<MyCollectionResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: MyCollectionResponse) {
                    getInstance()?.onDataSuccess(data)
                }
            })
    }
}
