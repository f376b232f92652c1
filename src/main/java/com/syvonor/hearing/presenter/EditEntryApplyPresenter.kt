/*
 * Submits edited store-entry application data in one call and reports the call's lifecycle and
 * result to the attached view callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.ModifyStoreEntranceRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class EditEntryApplyPresenter : BasePresenter<EditEntryApplyPresenter.Callback?>() {
    fun editEntryApply(request: ModifyStoreEntranceRequest) {
        netExecute.execute(
            apiDeviceService().editEntryApply(request),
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
                    // Only the server's BaseResponse reaches the view on success, and a null
                    // getInstance() drops it.
                    getInstance()?.onEditEntryApplySuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onEditEntryApplySuccess(data: com.syvonor.hearing.response.baseresponse.BaseResponse)//修改入驻项目提交资料接口
    }
}
