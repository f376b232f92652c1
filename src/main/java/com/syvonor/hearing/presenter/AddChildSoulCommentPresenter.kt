/*
 * Submits an AddCommentRequest to the addSecondComment endpoint and passes the result to the
 * attached callback. The BaseCallback hooks receive this listener and the request. On success, the
 * whole BaseNewResponse wrapping a GetCommentListBean goes to onAddChildCommentSuccess. Events are
 * dropped when instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class AddChildSoulCommentPresenter : BasePresenter<AddChildSoulCommentPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onAddChildCommentSuccess(data: BaseNewResponse<GetCommentListBean>)
    }

    fun addComment(request: AddCommentRequest) {
        netExecute.execute(
            apiDeviceService().addSecondComment(  request),
            object : NetExecute.Callback<BaseNewResponse<GetCommentListBean>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                // If BaseNewResponse implements CodeHolder, a body with code 401 or 420 never
                // reaches this method; NetExecute opens the login screen instead.
                override fun onSuccess(data: BaseNewResponse<GetCommentListBean> ) {
                    instance?.onAddChildCommentSuccess(data)
                }
            }
        )
    }
}
