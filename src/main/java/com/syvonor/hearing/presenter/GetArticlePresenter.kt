/*
 * Fetches an article using the mobile value of a BaseRequest as the argument and hands the
 * GetArticleResponse to the Callback. Start, finish and error events carry a null tag rather than
 * the request, so listeners cannot tell concurrent article requests apart by tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetArticleResponse

class GetArticlePresenter : BasePresenter<GetArticlePresenter.Callback>() {
    fun getArticle(request: BaseRequest) {
        this.getNetExecute().execute(apiDeviceService().getArticle(request.mobile), object : NetExecute.Callback<GetArticleResponse> {
            override fun onSuccess(data: GetArticleResponse) {
                instance?.onGetArticleSuccess(data)
            }

            override fun onStart() {
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }
        })
    }

    interface Callback : BaseCallback {
        /**
         * The parameter is nullable, though this presenter only passes the non-null onSuccess
         * value.
         */
        fun onGetArticleSuccess(data: GetArticleResponse?)
    }
}
