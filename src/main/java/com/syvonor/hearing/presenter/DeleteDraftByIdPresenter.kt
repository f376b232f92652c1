/*
 * Deletes one draft through the shared executor, forwarding the call's lifecycle events to the
 * attached callback's generic hooks and the server reply to its onDelete method.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class DeleteDraftByIdPresenter : BasePresenter<DeleteDraftByIdPresenter.Callback?>() {
    fun deleteDraft(request: BaseRequest) {
        netExecute.execute(
            apiDeviceService().deleteDraft(request.mobile),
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
                    getInstance()?.onDelete(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * Has no default body, so every Callback implementer must define it.
         */
        fun onDelete(data: com.syvonor.hearing.response.baseresponse.BaseResponse)//删除草稿接口
    }
}
