/*
 * Posts a project save request and reports the call's lifecycle to the attached view. When no view
 * is attached, the null-safe calls make each event a no-op.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveProjectRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SaveProjectPresenter : BasePresenter<SaveProjectPresenter.Callback>() {

    fun saveProject(request: SaveProjectRequest) {
        netExecute.execute(apiDeviceService().saveProject(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                // Success reports only the BaseResponse, and no check of its contents is made here
                // before it reaches onSaveProjectSuccess.
                instance?.onSaveProjectSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onSaveProjectSuccess(data: BaseResponse)

    }
}
