/*
 * Loads a list of posts for the query in the given RequestBody and passes the result to the view's
 * PostListCallback. netExecute runs the call. Its start, finish and error events go to the
 * BaseCallback hooks, and the parsed PostListResponse goes to onGetPostListSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.PostListResponse
import okhttp3.RequestBody

class PostListPresenter :BasePresenter<PostListPresenter.PostListCallback>() {

    /**
     * There is no paging state in this presenter. Each call sends whatever body the caller built,
     * and that body also serves as the tag in the hooks.
     */
    fun getPostList(request: RequestBody){
        netExecute.execute(
            apiDeviceService().getPostList(request),
            object : NetExecute.Callback<PostListResponse>{
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                // The response goes to the view as delivered, with no filtering or merging here.
                override fun onSuccess(data: PostListResponse) {
                    getInstance()?.onGetPostListSuccess(data)
                }

            }
        )
    }


    interface PostListCallback : BaseCallback{
        fun onGetPostListSuccess(data: PostListResponse)
    }
}
