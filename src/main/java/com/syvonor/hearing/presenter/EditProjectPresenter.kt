/*
 * Submits an edited qualification record, typed as the response model Certification2, to the
 * server and forwards each stage of that call to the attached view callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.Certification2
import com.syvonor.hearing.response.baseresponse.BaseResponse

class EditProjectPresenter : BasePresenter<EditProjectPresenter.Callback?>() {
    fun editProject(request: Certification2) {
        netExecute.execute(
            apiDeviceService().editProject(request),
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
                    // Success reports only the BaseResponse, so the view must keep its own
                    // reference to the edited record.
                    getInstance()?.onEditProjectSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onEditProjectSuccess(data: com.syvonor.hearing.response.baseresponse.BaseResponse)//编辑资质接口
    }
}
