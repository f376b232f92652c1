/*
 * Deletes a store comment by sending a prebuilt request body through the presenter's shared
 * executor, then relays each stage of that call to the attached view callback. Begin, finish and
 * failure go to the generic BaseCallback hooks along with the original body, while success uses
 * the single method the nested Callback adds.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class DelStoreCommentPresenter : BasePresenter<DelStoreCommentPresenter.Callback?>() {
    fun delStoreComment(request: RequestBody) {
        netExecute.execute(
            apiDeviceService().delStoreComment(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    // Success forwards only the server reply, so the view gets no reference to the
                    // body it sent.
                    getInstance()?.onDelStoreCommentSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onDelStoreCommentSuccess(data: com.syvonor.hearing.response.baseresponse.BaseResponse) //删除门店评论接口
    }
}
