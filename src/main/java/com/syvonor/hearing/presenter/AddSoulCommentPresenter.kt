/*
 * Sends an AddCommentRequest to the addFirstComment service call through netExecute and forwards
 * network events to the Callback in instance. Unlike the plain BaseResponse presenters, success
 * carries a typed BaseNewResponse wrapping a GetCommentListBean.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class AddSoulCommentPresenter : BasePresenter<AddSoulCommentPresenter.Callback>() {

    fun addComment(request: AddCommentRequest) {
        netExecute.execute(apiDeviceService().addFirstComment(request), object : NetExecute.Callback<BaseNewResponse<GetCommentListBean>> {
            override fun onStart() {
                instance?.let {
                    // `this` here is the anonymous NetExecute.Callback, so that object, not the
                    // presenter, is passed as sender along with the request.
                    it.onRequestBegin(this, request)
                }
            }

            override fun onFinish() {
                instance?.let {
                    it.onRequestFinish(this, request)
                }
            }

            override fun onError(e: String) {
                instance?.let {
                    it.onFail(this, e, request)
                }
            }

            override fun onSuccess(data: BaseNewResponse<GetCommentListBean>) {
                // The typed response goes to the view unchanged; if instance is null, it is
                // dropped.
                instance?.let {
                    it.onAddCommentSuccess(data)
                }
            }
        })
    }

    interface Callback : BaseCallback {
        fun onAddCommentSuccess(data: BaseNewResponse<GetCommentListBean>)
    }
}
