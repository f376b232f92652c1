/*
 * Sends an AddQuestionnaireRequest through the shared netExecute and forwards each network event
 * to the Callback in instance. The request goes back with begin, finish and failure events, while
 * success carries only the server response.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AddQuestionnaireRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddQuestionnairePresenter : BasePresenter<AddQuestionnairePresenter.Callback>() {

    fun addQuestionnaire(request: AddQuestionnaireRequest) {
        netExecute.execute(apiDeviceService().addQuestionnaire(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                // `this` refers to the anonymous NetExecute.Callback here, not the presenter, so
                // the view receives that object as sender.
                instance?.let {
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

            override fun onSuccess(data: BaseResponse) {
                // A null instance at reply time drops the response.
                instance?.let {
                    it.onAddQuestionnaireSuccess(data)
                }
            }
        })
    }

    interface Callback : BaseCallback {
        fun onAddQuestionnaireSuccess(data: BaseResponse)
    }
}
