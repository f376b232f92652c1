/*
 * Sends a SearchRequest to the device service's search call and relays the outcome to the attached
 * view.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SearchRequest
import com.syvonor.hearing.response.SearchResponse

class SearchPresenter :BasePresenter<SearchPresenter.Callback>(){

    fun search(request: SearchRequest) {
        // The callback is typed on SearchResponse directly, not on one of the BaseResponse-family
        // types the other presenters here use.
        netExecute.execute(apiDeviceService().search(request), object : NetExecute.Callback<SearchResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // A failure carries the request, so the view can tell which search failed.
                instance?.onFail(this, e, request)
            }


            override fun onSuccess(data: SearchResponse) {
                instance?.onSearchSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onSearchSuccess(data: SearchResponse)

    }
}
