/*
 * Runs a paged keyword search over posts and hands the result to the attached view as a
 * BaseResultResponse of HotPostListResponse. The request object is not sent as it is: only its
 * page and keyword reach the service, but the whole object is echoed to the begin, finish and
 * failure events.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SearchPostRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class SearchPostPresenter:BasePresenter<SearchPostPresenter.Callback>(){
    fun searchPost(request: SearchPostRequest) {
        // Only page and keyword are read from the request, so any other field it holds has no
        // effect on the search.
        netExecute.execute(apiDeviceService().searchPost(request.page,request.keyword),object :NetExecute.Callback<BaseResultResponse<HotPostListResponse>>{
            override fun onStart() {
                instance?.onRequestBegin(this,request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this,request)
            }

            override fun onError(e: String) {
                instance?.onFail(this,e,request)
            }

            override fun onSuccess(data: BaseResultResponse<HotPostListResponse>) {
                instance?.onSearchPostSuccess(data)
            }

        })
    }


    interface Callback:BaseCallback{
        /**
         * Success carries the wrapped post list; begin, finish and failure come through
         * BaseCallback.
         */
        fun onSearchPostSuccess(data: BaseResultResponse<HotPostListResponse>)
    }
}
